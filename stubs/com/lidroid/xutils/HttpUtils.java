// Stand-in for xUtils 2's HttpUtils (not served): download and send, handed to OkHttp 2; callbacks run on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    private final Handler main = new Handler(Looper.getMainLooper());

    private interface BodyReader<T> {
        T read(Response response) throws IOException;
    }

    /** Fetches url into the file target (its folders made as needed); the result is that file. */
    public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callBack) {
        download(url, target, new RequestParams(), autoResume, autoRename, callBack);
    }

    /** The same, with the query parameters of params. */
    public void download(String url, final String target, RequestParams params, boolean autoResume, boolean autoRename,
                         RequestCallBack<File> callBack) {
        // autoResume and autoRename are ignored, so the file is always fetched whole and
        // overwritten, while xUtils can resume a partial file and rename it from the response
        // headers.
        execute(new Request.Builder().url(params.withQuery(url)).build(), callBack, new BodyReader<File>() {
            @Override
            public File read(Response response) throws IOException {
                File file = new File(target);
                file.getAbsoluteFile().getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file;
            }
        });
    }

    /** Sends the request, with params' query and, for POST, its form body; the result is the body text. */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
        // Returns nothing, so the request cannot be cancelled, unlike xUtils, whose download and
        // send return an HttpHandler for that.
        Request.Builder request = new Request.Builder().url(params.withQuery(url));
        if (method == HttpRequest.HttpMethod.POST) {
            request.post(RequestBody.create(FORM, params.formBody()));
        }
        execute(request.build(), callBack, new BodyReader<String>() {
            @Override
            public String read(Response response) throws IOException {
                return response.body().string();
            }
        });
    }

    private <T> void execute(Request request, final RequestCallBack<T> callBack, final BodyReader<T> reader) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                fail(callBack, new HttpException(e.toString()));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        fail(callBack, new HttpException("HTTP " + response.code()));
                        return;
                    }
                    final ResponseInfo<T> info = new ResponseInfo<T>(reader.read(response));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, new HttpException(e.toString()));
                }
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final HttpException error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
