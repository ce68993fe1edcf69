// Stand-in for DanmakuFlameMaster (not served): the loader for a site's comment file, read whole as text.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    /** Bilibili's XML is the one format here; any other tag gives null. */
    public static ILoader create(String tag) {
        return TAG_BILI.equalsIgnoreCase(tag) ? new TextLoader() : null;
    }

    private static class TextLoader implements ILoader, IDataSource<String> {
        private String text;

        public IDataSource<?> getDataSource() {
            return this;
        }

        public void load(InputStream in) throws IllegalDataException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                text = out.toString("UTF-8");
            } catch (IOException e) {
                throw new IllegalDataException(e);
            }
        }

        public String data() {
            return text;
        }

        public void release() {
            text = null;
        }
    }
}
