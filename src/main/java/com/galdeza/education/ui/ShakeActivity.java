/*
 * Runs a shake screen. A ShakeDetector reports a shake to onShake, which stops listening, plays
 * the start sound and rocks the shake image. When a network is reported, it schedules
 * ShakeFailTask two seconds later. The sensor is turned back on by a what-0 message through
 * handleMessage or by onResume. It is turned off in onPause, which also drops pending what-0
 * messages. A popup is built once in initItemView and dismissed on each shake and on stop or
 * destroy. Sound loading, BLE scanning and location lookup are separate helpers, and scanned
 * beacons are merged into deviceList by address.
 */
package com.galdeza.education.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.service.ShakeDetector;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.BeaconParser;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.galdeza.education.util.ScreenUtil;
import com.galdeza.education.util.ToastUtils2;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShakeActivity extends BaseActivity2 implements Handler.Callback,ShakeDetector.OnShakeListener{

    @Bind(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.container)
    RelativeLayout container;
    @Bind(R.id.relativeLayout_shake_load)
    RelativeLayout mRelativeLayout_shake_load;

    @Bind(R.id.shake_toolbar)
    Toolbar mToolbar;

    /**
     * These item-view fields are filled by initItemView from the popup's inflated layout, not by
     * the binder, so they are set only once onCreate has run it.
     */
    ImageView toInfoButton;
    SimpleDraweeView itemImage;
    TextView itemTitle;
    TextView itemContent;
    String pendingText;
    LinearLayout itemLayout;

    @Bind(R.id.shake_image)
    ImageView shake_image;

    SoundPool soundPool;//声明一个音池
    /**
     * Maps key 0 to the start sound and key 1 to the end sound, using the IDs returned by
     * SoundPool.load in loadSounds; onShake plays key 0, so loadSounds must have run first.
     */
    HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

    private BluetoothAdapter bluetoothAdapter;
    /**
     * The same callback object must reach both startLeScan and stopLeScan, because the platform
     * stops only a scan started with that identical instance.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback;
    ShakeDetector shakeDetector = null;

    Handler handler = null;

    private Map<String, BeaconParser.BeaconInfo> deviceMap = new HashMap<String, BeaconParser.BeaconInfo>();
    private List<BeaconParser.BeaconInfo> deviceCache;
    /**
     * Beacons in the order first seen, with one entry per address; see updateDeviceList.
     */
    ArrayList<BeaconParser.BeaconInfo> deviceList = new ArrayList<BeaconParser.BeaconInfo>();
    private DisplayMetrics displayMetrics;


    PopupWindow popupWindow;
    String currentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);

        deviceCache = new ArrayList<>();
        initItemView();

        new ShakeThread(this).start();

        shakeDetector = new ShakeDetector(this);
        shakeDetector.setOnShakeListener(this);

        // The handler passes messages to handleMessage on the thread that created it. onPause
        // calls removeMessages on it, so it has to exist before the first pause.
        handler = new Handler(this);

        handler.postDelayed(new DelayedShakeTask(this),1000);
    }

    private void initItemView() {
        // Inflates with the parent activity's context when this activity is embedded in another
        // one, and otherwise with itself.
        View itemView = LayoutInflater.from(getParent() != null ? getParent() : ShakeActivity.this).inflate(R.layout.shake_item, null, false);
        // Both specs are UNSPECIFIED, so the item view gets its natural measured size before
        // it is shown.
        itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The popup is the screen width minus the pixels CommonUtils.dip2px gives for 48 dp; for
        // example, 1080 px minus 144 px leaves 936 px. Its height wraps the content.
        popupWindow = new PopupWindow(itemView, displayMetrics.widthPixels-CommonUtils.dip2px(this,48.0F),  RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.shake_item_linearLayout);
        itemImage = (SimpleDraweeView) itemView.findViewById(R.id.shake_item_image);
        toInfoButton = (ImageView) itemView.findViewById(R.id.shake_item_to_info);
        itemTitle = (TextView) itemView.findViewById(R.id.shake_item_title);
        itemContent = (TextView) itemView.findViewById(R.id.shake_item_content);
    }


    @Override
    public void onShake() {
        if (popupWindow != null) popupWindow.dismiss();

        // Unregistering first keeps repeated shakes from restarting the sound and animation while
        // this one is handled. The sensor comes back through a what-0 message or onResume.
        shakeDetector.unregisterSensor();

        startShakeAnimation();

        // Plays key 0 at full left and right volume, with priority 0, no loop and 1.2 times normal
        // speed.
        soundPool.play(soundIds.get(0), 1, 1, 0, 0, 1.2f);

        // Any network type other than 0 goes on to ShakeFailTask through a fresh Handler, not the
        // field, so onPause's removeMessages does not cancel it. With 0, the loading layout is
        // hidden and a toast asks the user to check the network.
        if (ConnectivityChangeReceiver.getNetworkType(this) != 0) {
            new Handler().postDelayed(new ShakeFailTask(this), 2000);

        } else {
            mRelativeLayout_shake_load.setVisibility(View.GONE);
            ToastUtils2.makeToast(ShakeActivity.this, "请检查网络");
        }
    }

    /**
     * Returns null when ScreenUtil.isLocationEnabled is false or when no enabled provider has a
     * last known fix. Only providers from getProviders(true) are asked, GPS before network, so a
     * GPS fix wins whenever one exists.
     */
    final Location getCurrentLocation() {
        Location location = null;
        if (ScreenUtil.isLocationEnabled(this)) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if(location==null&&providers.contains(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if(location==null) location=null;
        }
        return location;
    }


    // 蓝牙模块
    final void startBleScan() {
        // The adapter is stored so onPause and onResume can stop and restart the scan; until this
        // runs it stays null, and they skip it.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Does nothing unless the device reports BLE support and has a default adapter. On API 18
        // and later, it switches Bluetooth on if it is off and then scans with the shared
        // callback.
        if (getPackageManager().hasSystemFeature("android.hardware.bluetooth_le") && bluetoothAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }
                bluetoothAdapter.startLeScan(getLeScanCallback());
            }
        }
    }

    private BluetoothAdapter.LeScanCallback getLeScanCallback() {
        // Below API 18 there is no LE scan callback type to create, so null is returned.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return null;
        if(leScanCallback == null){
            leScanCallback = new LeScanCallbackImpl(this);
        }
        return leScanCallback;
    }

    /**
     * Keeps one entry per address: a device whose address is already listed replaces that entry in
     * the same slot, and any other device is appended. For [A, B] and a new reading B', B' is
     * inserted at index 2, giving [A, B, B']; then index 1 is removed, leaving [A, B']. A null
     * device is only logged.
     */
    void updateDeviceList(BeaconParser.BeaconInfo device) {
        if (device != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).address.equals(device.address)) {
                    deviceList.add(i+1, device);
                    deviceList.remove(i);
                    return;
                }
            }
            deviceList.add(device);
        } else {
            Log.d("DeviceScanActivity ", "device==null ");
        }
    }

    // 初始化标题
    @Override
    protected void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.video_back);
        }

    }

    public void startShakeAnimation(){
        // Swings the image from -15 to 15 degrees around a pivot at its horizontal centre and
        // bottom edge, over 200 ms. ShakeAnimationListener receives the animation events.
        RotateAnimation rotateAnimation =new RotateAnimation(-15f, 15f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 1.0f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setAnimationListener(new ShakeAnimationListener(this));
        shake_image.startAnimation(rotateAnimation);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                shakeDetector.registerSensor();
                break;
        }
        // Returning true for every what value means the Handler's own handleMessage is never
        // reached.
        return true;
    }

    final void loadSounds() {
        try {
            // At most two sounds play at once, on the system stream.
            soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
            // If opening either asset throws, the error is printed and any key not yet stored
            // stays absent from soundIds.
            soundIds.put(0, soundPool.load(ShakeActivity.this.getAssets().openFd("sound/shake_start.wav"), 1));
            soundIds.put(1, soundPool.load(ShakeActivity.this.getAssets().openFd("sound/shake_end.wav"), 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending re-registration so it cannot switch the sensor back on while the
        // activity is paused.
        handler.removeMessages(0);
        if (shakeDetector != null)
            shakeDetector.unregisterSensor();
        // The scan is stopped only on API 18 and later, matching the only case in which
        // startBleScan starts one.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)  return;
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(getLeScanCallback());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the popup here keeps it from outliving the activity's visible window.
        if (popupWindow != null) popupWindow.dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (shakeDetector != null)
            shakeDetector.registerSensor();
        // As in onPause, scanning resumes only on API 18 and later and only once startBleScan has
        // set the adapter.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return;
        if (bluetoothAdapter != null) {
            bluetoothAdapter.startLeScan(getLeScanCallback());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(popupWindow!=null) popupWindow.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shake, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_shake) {
            // The base class still receives every item after this check.
            startActivity(new Intent(ShakeActivity.this, ShakeHistoryActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
