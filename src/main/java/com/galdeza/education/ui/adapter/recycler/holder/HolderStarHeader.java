/*
 * Shows a star's avatar, name and popularity text, and sends a support request when the support
 * button is tapped. setData stores the code, sign parameters and count that onClick later needs,
 * so it must run before a tap. For a logged-in user, the request is built as a query string,
 * encrypted with DesUtils and sent through ApiClient with a StarHeaderPopularityCallback bound to
 * this holder.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.ui.UserLoginActivity;
import com.galdeza.education.ui.adapter.recycler.item.DetailItem;
import com.galdeza.education.util.DesUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderStarHeader extends BaseRecyclerHolder<DetailItem> {
    /**
     * Holds the raw count from setData; the text view shows the summary string instead.
     */
    int popularity;
    private String starCode;
    private String signParams;
    @Bind(R.id.star_head_iv)
    SimpleDraweeView star_head_iv;
    @Bind(R.id.star_name_tv)
    TextView star_name_tv;
    @Bind(R.id.star_popularity_tv)
    TextView star_popularity_tv;

    @OnClick(R.id.star_support_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.star_support_tv:
                // A uid of 0 is treated as no signed-in user, and the tap goes to the login screen
                // instead.
                if (AccountSession.getInstance(context).getProfile().getUid()!=0) {
                    int sid = AccountSession.getInstance(context).getProfile().getUid();
                    // The support request parameters are sent encrypted
                    String content = String.format("plat=a&uuid=%s&id=%s&sid=%s&%s",AppConstants.PLATFORM, starCode,sid,signParams);
                    String encrypted = DesUtils.encrypt(content,"YOUR_KEY");
                    ApiClient.getInstance().request("003_011",encrypted,new StarHeaderPopularityCallback(this));

                    break;
                } else {
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an
                    // Activity.
                    context.startActivity(new Intent(context,UserLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                }
        }
    }

    public HolderStarHeader(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(DetailItem data) {
        star_head_iv.setImageURI(Uri.parse(TextUtils.isEmpty(data.getUrl()) ? "" : data.getUrl()));
        star_name_tv.setText(data.getTitle());
        star_popularity_tv.setText(data.getSummary());
        signParams=data.getName();
        starCode=data.getCode();
        popularity = data.getCount();

    }
}
