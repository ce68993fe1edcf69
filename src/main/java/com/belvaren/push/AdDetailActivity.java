/*
 * Builds a plain vertical page in code for one ad handed over as JSON under "object": its title,
 * its text and a download button. A click passes the ad's id, its full JSON and the "place_id"
 * extra to PushService with ACTION_DOWNLOAD and then closes the page, so the download itself runs
 * in the service after the activity is gone.
 */
package com.belvaren.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdeza.education.R;

/**
 * A download ad's page ("object", with its "place_id"): its title and text, and a button that has
 * PushService fetch the app.
 */
public class AdDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ad and placeId are final because the click listener below reads them after onCreate has
        // returned.
        final JSONObject ad = JSONObject.parseObject(getIntent().getStringExtra("object"));
        final String placeId = getIntent().getStringExtra("place_id");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(ad.getString("title"));
        layout.addView(title);
        TextView text = new TextView(this);
        text.setText(ad.getString("text"));
        layout.addView(text);
        Button download = new Button(this);
        download.setText(R.string.ad_download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PushService.onStartCommand reads only "obj" and "place_id" from this intent;
                // "id" travels along, but the service takes the id from the JSON again.
                startService(new Intent(AdDetailActivity.this, PushService.class).setAction(PushService.ACTION_DOWNLOAD)
                        .putExtra("id", ad.getIntValue("id")).putExtra("obj", ad.toJSONString()).putExtra("place_id", placeId));
                finish();
            }
        });
        layout.addView(download);
        setContentView(layout);
    }
}
