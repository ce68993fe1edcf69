/*
 * Opens the link of a tapped message in WebViewActivity, passing the URL as the intent data and
 * the message title as the "title" extra. Items with a null or empty URL do nothing, and unread
 * items (status "0") are first marked as clicked in the adapter.
 */
package com.galdeza.education.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galdeza.education.model.MyMessageItem;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MyMessageActivity activity;

    MessageItemClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyMessageItem item = this.activity.messageAdapter.getItem(position);
        String url = item.getUrl();
        if(!TextUtils.isEmpty(url)) {
            // Only the local adapter state changes here; this listener sends no request to the
            // server.
            if(item.getStatus().equals("0")) {
                this.activity.messageAdapter.markClicked(position);
            }

            Intent intent = new Intent(this.activity, WebViewActivity.class);
            intent.setData(Uri.parse(url));
            intent.putExtra("title", this.activity.messageAdapter.getItem(position).getTitle());
            this.activity.startActivity(intent);
        }
    }
}
