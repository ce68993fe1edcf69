package com.galdeza.education.ui.widget.player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.galdeza.education.model.eventbus.EventProcessMessage;
import com.galdeza.education.ui.widget.emoj.EmojiChecker;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Once the image pipeline delivers a gift bitmap, sets a pending danmaku's text to the sender's
 * name followed by the image and adds it to the player's danmaku view. A failed fetch leaves that
 * danmaku unadded.
 */
class DanmakuGiftCallback extends BaseBitmapDataSubscriber {
    final CNMediaPlayer player;
    final BaseDanmaku danmaku;
    final EventProcessMessage message;

    DanmakuGiftCallback(CNMediaPlayer player, BaseDanmaku danmaku, EventProcessMessage message) {
        this.player = player;
        this.danmaku = danmaku;
        this.message = message;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        // Copies the bitmap because the pipeline's bitmap must not be used after this callback
        // returns; the drawable keeps its own immutable copy.
        Drawable drawable = new BitmapDrawable(bitmap.copy(bitmap.getConfig(), false));
        // Fixed 60x60 bounds give every inline gift image the same size, whatever the source
        // bitmap's size.
        drawable.setBounds(0, 0, 60, 60);
        // Text reads "<sender> 送了 " ("<sender> sent "); emoji are filtered, then converted, before
        // the text is joined with the image.
        String name = String.format("%s 送了 ", message.getFrom());
        name = EmojiChecker.filterEmoji(name);
        name = EmojiChecker.convertEmoji(name);
        danmaku.text = player.buildSpannable(name, drawable);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = 0;
        danmaku.borderColor = 2;
        player.mDanmakuView.addDanmaku(danmaku);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
