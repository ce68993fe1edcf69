/*
 * Drives three screens end to end on Robolectric: the uploaded-videos list with its edit and
 * delete mode, the barcode screen reading QR images picked from the album, and the shake screen
 * that reports the nearest iBeacon to the backend. Each test opens a screen through the ScreenTest
 * helpers and plays the user's input through click, pick, beacon and shakeDevice. It then lets the
 * main looper run and checks both the shown texts and the requests the fake backend recorded. The
 * helpers share the application context and the shadowed sensor, package and Bluetooth services,
 * so openShake must set up the hardware before any shake.
 */
package com.galdeza.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;


import com.galdeza.education.R;
import com.galdeza.education.ScreenTest;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.UserProfile;
import com.galdeza.education.ui.fragment.VideoUploadedFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

/** My videos, the barcode scan and the shake. The device is Robolectric's: the test plays the album, the accelerometer and a beacon. */
public class VideoScanShakeTest extends ScreenTest {
    /**
     * The application context Robolectric builds for each test; the helpers use it for system
     * services, the cache directory that holds generated images, and explicit intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();


    @Test
    public void uploadedPageListsTheBackendsVideosAndDeletesTheSelected() throws Exception {
        UserProfile profile = new UserProfile();
        profile.setUid(1);
        profile.setUname("zhangsan");
        // Logging in before the app starts lets the videos page send the user's id, which the
        // backend later shows it received as the userId string "1".
        AccountSession.getInstance(app).login("zhangsan", "123456", profile);
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("config");
        idle();
        // The entry may appear only after the tab's content loads, so the test waits for it
        // instead of searching once.
        await(() -> find(main.getWindow().getDecorView(), "我的视频") != null);
        click(find(main.getWindow().getDecorView(), "我的视频"));
        // open turns the intent MainActivity started into a running MyVideoActivity; its first
        // page is the uploading list, whose empty text is checked next.
        MyVideoActivity videos = open(started(main));
        assertTrue(texts(videos).contains("没有正在上传的视频"));
        // the page loads when it is made and again when its tab is picked (which also redraws its rows once): the
        // test edits after both loads have drawn the rows
        VideoUploadedFragment uploaded = (VideoUploadedFragment) videos.pagerAdapter.fragments.get(1);
        // Counts the uploaded list's data changes, starting at 1 when the first load has already
        // drawn rows before the observer is attached, so the two loads plus the tab's redraw add
        // up to 3.
        int[] redrawn = {uploaded.hasVideos() ? 1 : 0};
        ((RecyclerView) uploaded.getView().findViewById(R.id.list)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        redrawn[0]++;
                    }
                });

        ((View) find(videos.getWindow().getDecorView(), "已上传").getParent()).performClick(); // its tab
        idle();
        await(() -> redrawn[0] == 3 && texts(videos).contains("我的数学课笔记"));
        assertTrue(texts(videos).containsAll(Arrays.asList("英语朗读练习", "审核中", "2026-11-02 19:30:00")));
        // The backend records each request's parameters by name; index 0 is the first getVideoList
        // call.
        assertEquals("1", backend.received("getVideoList").get(0).get("userId"));

        shadowOf(videos).clickMenuItem(R.id.action_edit);
        idle();
        click(videos.findViewById(R.id.delete));
        // Deleting with nothing selected only shows the toast and keeps edit mode, so the buttons
        // stay reachable for the next clicks.
        assertEquals("请选择要删除的视频", toast());
        click(videos.findViewById(R.id.select_all));
        // After select all, the same button's label flips to the cancel text, showing both rows
        // are marked.
        assertTrue(texts(videos).contains("取消全选"));
        click(videos.findViewById(R.id.delete));
        await(() -> texts(videos).contains("还没有上传过视频"));
        Map<String, String> deleted = backend.received("deleteVideo").get(0);
        // The ids arrive as one comma-joined parameter in an order the test does not fix, so both
        // sides are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("v1001", "v1002")), new HashSet<>(Arrays.asList(deleted.get("videoUuids").split(","))));
        assertFalse(texts(videos).contains("我的数学课笔记"));
        // Once the list is empty the edit bar is hidden as well.
        assertEquals(View.GONE, videos.findViewById(R.id.edit_layout).getVisibility());
    }

    @Test
    public void qrImageFromTheAlbumOpensItsAddress() throws Exception {
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("touch");
        idle();
        click(find(main.getWindow().getDecorView(), "扫一扫"));
        BarcodeActivity scan = open(started(main));

        // A web address in the code makes the scan screen finish and start WebViewActivity with
        // that address as its data.
        pick(scan, qrImage("http://www.example.com/course/1"));
        await(scan::isFinishing);
        Intent page = started(scan);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.example.com/course/1", page.getDataString());
    }

    @Test
    public void qrTextShowsInADialogAndAnImageWithoutACodeFails() throws Exception {
        BarcodeActivity scan = open(new Intent(app, BarcodeActivity.class));
        pick(scan, qrImage("第三单元 第5课"));
        // The progress dialog is the latest one while decoding runs; once another dialog is
        // latest, the result dialog has replaced it.
        await(() -> ShadowDialog.getLatestDialog() != scan.progressDialog);
        assertEquals("第三单元 第5课", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // An all-white bitmap holds no code, so decoding fails and the screen stays open with a
        // toast instead of finishing.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        pick(scan, write(blank, "blank.png"));
        await(() -> !scan.progressDialog.isShowing());
        assertEquals("二维码图片扫描失败!", toast());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void shakeSendsTheNearestBeaconAndShowsTheBackendsResult() throws Exception {
        ShakeActivity shake = openShake();
        beacon(0x2711, 0x0001); // major 10001, minor 1: the data's shake
        shakeDevice(shake);
        // The popup appears only after the backend has answered the shake request.
        await(() -> shake.popupWindow.isShowing());
        Map<String, String> sent = backend.received("shake").get(0);
        assertEquals("10001", sent.get("majorId"));
        assertEquals("1", sent.get("minorId"));
        // The UUID bytes 0xa0 through 0xaf that beacon writes, formatted in 8-4-4-4-12 groups.
        assertEquals("a0a1a2a3-a4a5-a6a7-a8a9-aaabacadaeaf", sent.get("recDevId"));
        assertEquals(Arrays.asList("摇到了名师直播课堂", "进入直播间参与互动"), texts(shake.popupWindow.getContentView()));
        shake.popupWindow.getContentView().findViewById(R.id.shake_item_linearLayout).performClick();
        // The item opens a page under the backend's address, named from the major and minor 10001
        // and 1.
        assertEquals(backend.url() + "/web.example/shake/10001-1.html", started(shake).getDataString());

        shadowOf(shake).clickMenuItem(R.id.action_shake);
        ShakeHistoryActivity history = open(started(shake));
        assertTrue(texts(history).contains("唯你懂我心"));
    }

    @Test
    public void shakeWithoutABeaconFindsNothingAndOfflineAsksForTheNetwork() throws Exception {
        ShakeActivity shake = openShake();
        shakeDevice(shake);
        // The detector is unregistered while a shake is handled; waiting until it is registered
        // again means the empty result has come back.
        await(() -> shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).hasListener(shake.shakeDetector));
        // With no advertisement received, the request still goes out, carrying an empty majorId.
        assertEquals("", backend.received("shake").get(0).get("majorId"));
        assertFalse(shake.popupWindow.isShowing());
        assertEquals(View.GONE, shake.mRelativeLayout_shake_load.getVisibility());

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the mobile and the Wi-Fi entries are marked disconnected, so no network type is
        // left connected.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        shakeDevice(shake);
        assertEquals("请检查网络", toast());
        // Still one request: the offline shake stops at the toast before calling the backend.
        assertEquals(1, backend.received("shake").size());
    }

    // ------------- the user's hand and the device -------------

    private static void click(View view) {
        // Walks up from the found view, often a text label, to the first ancestor with a click
        // listener; if none has one, the walk reaches a parent that is not a View and the cast
        // fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted, so the caller sees its result.
        idle();
    }

    /** The text of the app's last toast (ToastUtils2 shows it in a view of its own). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private File qrImage(String text) throws Exception {
        // Encodes as UTF-8 so non-ASCII text survives the round trip; the matrix is 300 by 300,
        // the same size as the bitmap it is copied into.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules become opaque black and the rest opaque white, giving the decoder
                // full contrast.
                image.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return write(image, "qr.png");
    }

    private File write(Bitmap image, String name) throws Exception {
        // Files go to the cache directory, and a second call with the same name overwrites the
        // first file.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the pixels are kept
            // exactly.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The album menu item, and the picture the user picks there. */
    private static void pick(BarcodeActivity scan, File picture) {
        shadowOf(scan).clickMenuItem(R.id.action_album);
        // The album request must be the next intent started for a result; the result is then
        // delivered as if the user picked the file, carrying its file Uri.
        Intent album = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The shake screen as DiscoveryFragment opens it, on a device with an accelerometer and Bluetooth LE, its scan started. */
    private ShakeActivity openShake() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shake screen needs an accelerometer to register its detector and the Bluetooth LE
        // feature to start its scan.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShakeActivity shake = open(new Intent(app, ShakeActivity.class));
        // One second of looper time runs the startup work posted with delays; the wait then makes
        // sure both sounds are loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> shake.soundIds.size() == 2);
        return shake;
    }

    /** An iBeacon's advertisement reaches the scan. */
    private static void beacon(int major, int minor) {
        // Thirty bytes: the fixed head, a 16-byte UUID of 0xa0 through 0xaf, then major and minor
        // as two big-endian bytes each, so 0x2711 puts 0x27 at index 25 and 0x11 at 26, and a last
        // byte.
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        for (int i = 0; i < 16; i++) {
            record[9 + i] = (byte) (0xa0 + i);
        }
        record[25] = (byte) (major >> 8);
        record[26] = (byte) major;
        record[27] = (byte) (minor >> 8);
        record[28] = (byte) minor;
        record[29] = (byte) 0xc5;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Delivers the record at rssi -60 to the one LE scan callback the screen registered, as if
        // sent from that device address.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, record);
    }

    /** The user shakes the device until the screen takes it, and the two seconds it waits pass. */
    private void shakeDevice(ShakeActivity shake) throws InterruptedException {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The x value flips between +15 and -15 with gravity on z, so each event differs sharply
        // from the last; events repeat until the detector unregisters, which marks the shake as
        // taken.
        float[] side = {15};
        await(() -> {
            side[0] = -side[0];
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{side[0], 0, 9.8f}).build());
            return !shadowOf(sensors).hasListener(shake.shakeDetector);
        });
        // Two seconds of looper time let the screen's wait pass before the test checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
