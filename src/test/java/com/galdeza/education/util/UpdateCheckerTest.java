package com.galdeza.education.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galdeza.education.AppConstants;
import com.galdeza.education.model.VersionInfo;
import com.sun.net.httpserver.HttpServer;

import backend.MediaFiles;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private HttpServer server;
    private String base;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, read back when base is built; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        MediaFiles.register(server);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(AppConstants.BACKEND, base);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(AppConstants.BACKEND);
    }

    /** The version service answers versionCode with the APK at channelApk + channel + ".apk". */
    private VersionInfo check(final int versionCode, final String channelApk) throws Exception {
        // The context is added on every call, and the JDK server rejects a second context for the
        // same path, so check can run only once per server.
        server.createContext("/app.edu.galdeza.com/edu/api/checkVersion.action", exchange -> {
            byte[] body = ("{\"versionCode\":" + versionCode + ",\"versionName\":\"9.0\",\"updateTip\":\"new\","
                    + "\"channelApk\":\"" + channelApk + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length is given up front, so the body is sent with a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // One-element arrays let the anonymous callback set results, because captured locals must
        // be effectively final.
        final VersionInfo[] result = new VersionInfo[1];
        final boolean[] called = {false};
        UpdateChecker.checkUpdate(context, new Action1<VersionInfo>() {
            @Override
            public void call(VersionInfo versionInfo) {
                result[0] = versionInfo;
                called[0] = true;
            }
        });
        // Up to 200 rounds of 50 ms, about 10 s, idling the main looper so that a callback posted
        // to it runs.
        for (int i = 0; i < 200 && !called[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // called separates a null answer from no answer at all.
        assertTrue(called[0]);
        return result[0];
    }

    @Test
    public void nothingIsOfferedWhenTheApkIsMissing() throws Exception {
        // Installed version code + 1 makes the offer newer, and the APK address built from base +
        // "/nowhere/app_" is the missing file the test name refers to.
        assertNull(check(AppUtils.getVersionCode(context) + 1, base + "/nowhere/app_"));
    }
}
