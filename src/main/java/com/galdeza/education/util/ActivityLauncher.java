/*
 * Builds explicit intents for the app's screens and starts them on the given context.
 * startClassification sends cid and title to ClassificationActivity, and adds id, name and type
 * when a search item is given. startProgram chooses PlayerActivity or WebViewActivity from the
 * program's type string, then adds a shared set of extras. openChannel opens HomeChannelActivity,
 * and startMarquee goes through startProgram.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galdeza.education.model.MarqueeItem;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.SearchChannelItem;
import com.galdeza.education.ui.ClassificationActivity;
import com.galdeza.education.ui.HomeChannelActivity;
import com.galdeza.education.ui.PlayerActivity;
import com.galdeza.education.ui.WebViewActivity;

/**
 * 启动activity
 */
public class ActivityLauncher {
    /**
     * Passes a null item, so the screen receives only cid and title.
     */
    public static void startClassification(Context context, String cid, String title) {
        startClassification(context, cid, title, null);
    }

    public static void startClassification(Context context, String cid, String title, SearchChannelItem item) {
        Intent intent = new Intent(new Intent(context, ClassificationActivity.class));
        intent.putExtra("cid", cid);
        intent.putExtra("title", title);
        // The id, name and type extras are present only for a non-null item, so
        // ClassificationActivity must cope when they are absent.
        if (item != null) {
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getName());
            intent.putExtra("type", item.getType());
        }
        context.startActivity(intent);
    }

    /**
     * 根据节目类型启动对应的页面
     */
    public static void startProgram(Context context, Program program) {
        Intent intent = new Intent();
        // Nothing is launched and no toast is shown when context or program is null, or when
        // DateUtils.isEmpty reports the type as empty.
        if (context != null && program != null && !DateUtils.isEmpty(program.getType())) {
            String type = program.getType();
            Class<?> className;
            // Matching is exact and case-sensitive, except that any type ending in "series" is
            // accepted here, for example "tvseries".
            if (type.equals("program") || type.endsWith("series")) {
                className = PlayerActivity.class;   // 播放器
            } else if (type.equals("live") || type.equals("album") || type.equals("freeview")) {
                className = PlayerActivity.class;   // 播放器
                intent.putExtra("shareImage", program.getImg());
            } else if (type.equals("web") || type.equals("topic")) {
                className = WebViewActivity.class;  // web
                String url = program.getUrl();
                // A web or topic program without a URL returns silently, before any activity is
                // chosen.
                if (TextUtils.isEmpty(url)) return;
                intent.setData(Uri.parse(url));
                intent.putExtra("showShare", true);
                intent.putExtra("shareImage", program.getImg());
            } else {
                // Any other type only shows a toast and launches nothing.
                ToastUtils2.makeToast(context, "版本暂不支持");
                return;
            }
            // The class is set after the branch, so every branch that reaches here shares the
            // extras below.
            intent.setClass(context, className);
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("docID", program.getDocID());
            intent.putExtra("mediaID", program.getMediaId());
            intent.putExtra("title", program.getTitle());
            intent.putExtra("roomID", program.getRoomId());
            intent.putExtra("pos", program.getPos());
            // The raw type string is forwarded, so the target sees for example "album" rather than
            // only which class was chosen.
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    /**
     * Opens a home channel on its own page; HomeChannelActivity finds the subscription by cid,
     * else by name.
     */
    public static void openChannel(Context context, String cid, String name) {
        Intent intent = new Intent(context, HomeChannelActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * A marquee line is a program: it opens as startProgram opens its type.
     */
    public static void startMarquee(Context context, MarqueeItem marquee) {
        startProgram(context, marquee);
    }
}
