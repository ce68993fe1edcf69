package com.galdeza.education.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.util.AppUtils;
import com.galdeza.education.util.StatsUtils;

/**
 * About us, opened from the settings: the app's name and the version that runs.
 */
public class AboutUsActivity extends BaseActivity2 {

    @Bind(R.id.about_app_name)
    TextView appName;
    @Bind(R.id.about_version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setCustomTitle("关于我们");
        appName.setText(AppUtils.getAppName(this));
        version.setText("当前版本V".concat(StatsUtils.getVersionName(this)));
    }
}
