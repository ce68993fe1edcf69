package com.galdeza.education.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galdeza.education.dao.Download;
import com.galdeza.education.dao.GreenDaoHelper;
import com.sun.net.httpserver.HttpServer;

import backend.MediaFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadResumeTest {
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Field instance = GreenDaoHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field dao = DownloadHelper.class.getDeclaredField("downloadDao");
        dao.setAccessible(true);
        dao.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        MediaFiles.register(server);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void pausedDownloadContinuesAfterTheBytesOnDisk() throws Exception {
        String path = MediaFiles.PREFIX + "video/lesson.mp4";
        File file = new File(context.getFilesDir(), "lesson.mp4");
        int onDisk = 100000;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[onDisk]);
        }
        Download download = new Download.Builder().title("lesson").mediaId("m1")
                .downloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + path)
                .fileSavePath(file.getPath()).build();
        download.setState(2);
        DownloadHelper.insertDownload(context, download);

        final CountDownLatch done = new CountDownLatch(1);
        final int[] lastProgress = {-1};
        download.setOkDownloadListener(new DefaultDownloadListener() {
            @Override
            public void onProgress(int progress, long downloadBytes, long totalBytes) {
                lastProgress[0] = progress;
            }

            @Override
            public void onComplete() {
                done.countDown();
            }
        });
        DownloadManager2.getInstance(context).startDownload(download);
        assertTrue(done.await(20, TimeUnit.SECONDS));

        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(MediaFiles.SIZE, bytes.length);
        // The bytes already on disk are kept (zeros here); only the rest came from the server.
        assertEquals(0, bytes[onDisk - 1]);
        for (int i = onDisk; i < bytes.length; i++) {
            assertEquals(MediaFiles.byteAt(path, i), bytes[i]);
        }
        assertEquals(100, lastProgress[0]);
        Download stored = DownloadHelper.queryByTitle(context, "lesson").get(0);
        assertEquals(3, (int) stored.getState());
        assertEquals(MediaFiles.SIZE, (long) stored.getFileLength());
    }
}
