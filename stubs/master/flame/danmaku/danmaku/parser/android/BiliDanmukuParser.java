// Stand-in for DanmakuFlameMaster (not served): reads Bilibili's comment XML,
// <i><d p="seconds,type,size,color,...">text</d>...</i>, keeping its scrolling comments.
package master.flame.danmaku.danmaku.parser.android;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected IDanmakus parse() {
        Danmakus result = new Danmakus();
        Object data = mDataSource == null ? null : mDataSource.data();
        if (data == null) {
            return result;
        }
        try {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(new StringReader(data.toString()));
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG || !"d".equals(xml.getName())) {
                    continue;
                }
                String[] p = String.valueOf(xml.getAttributeValue(null, "p")).split(",");
                BaseDanmaku item = p.length < 4 ? null : DanmakuFactory.createDanmaku(Integer.parseInt(p[1]));
                String text = xml.nextText();
                if (item != null) {
                    item.time = (long) (Float.parseFloat(p[0]) * 1000);
                    // Sizes are kept as written in the file, whereas DanmakuFlameMaster's parser
                    // scales them by the screen's density.
                    item.textSize = Float.parseFloat(p[2]);
                    item.textColor = (int) (0xFF000000L | Long.parseLong(p[3]));
                    item.text = text;
                    result.addItem(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
