/*
 * Fills the header row of a video detail page: title, subtitle, a collapsible description,
 * favorite and download icons, up and down vote tallies and a share button. bindData turns the
 * item's detail into a Program that every action uses, asks FavoriteHelper for the favorite state,
 * checks local downloads for the download icon and requests vote tallies from the API. The holder
 * registers itself as the callback for favorite results, download inserts and item clicks, so each
 * of those paths ends in redrawing an icon. The voted flag and the raw counts kept as tags on the
 * tally views are shared between showSupport and VoteCallback.
 */
package com.galdeza.education.ui.adapter.recycler.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.dao.Download;
import com.galdeza.education.b.DownloadHelper;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.model.MVodDetail;
import com.galdeza.education.model.Program;
import com.galdeza.education.model.ProgramSupport;
import com.galdeza.education.model.ProgramSupportItem;
import com.galdeza.education.ui.PlayerActivity;
import com.galdeza.education.ui.adapter.recycler.item.VodItem;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;
import com.galdeza.education.util.FavoriteHelper;
import com.galdeza.education.util.RefreshCallback;
import com.galdeza.education.util.ShareHelper;
import com.galdeza.education.util.ToastUtils2;

import java.text.DecimalFormat;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HolderDetailPageTitle extends BaseRecyclerHolder<VodItem>
        implements DownloadHelper.DownloadInsertCallback,
        VodItem.ClickListener, RefreshCallback  {
    /**
     * detail and program are set only in bindData; the click handlers and refreshDownloadIcon
     * dereference program, so they need a prior bind.
     */
    private MVodDetail detail;
    Program program;
    @Bind(R.id.title)
    protected TextView title;

    @Bind(R.id.message)
    protected TextView message;

    @Bind(R.id.btn_favorite)
    protected ImageView btn_favorite;

    @Bind(R.id.btn_download)
    protected ImageView btn_download;

    @Bind(R.id.description)
    protected TextView view_description;

    @Bind(R.id.show_description)
    protected ImageView show_description;

    @Bind(R.id.bad)
    protected ImageView vBad;

    @Bind(R.id.good)
    protected ImageView vGood;

    @Bind(R.id.bad_text)
    protected TextView bad_text;

    @Bind(R.id.good_text)
    protected TextView good_text;


    public HolderDetailPageTitle(View itemView) {
        super(itemView);
    }

    /**
     * Mirrors the last favorite state reported; onRefresh flips it before the server answers and
     * then re-queries.
     */
    private boolean favorite = false;
    /**
     * Holds the media id of the previous bind, e.g. "m1" followed by "m2" resets the vote icons
     * while "m1" bound again keeps them.
     */
    private String lastMediaId="";

    public void bindData(VodItem data) {
        data.setListener(this);
        detail = data.getVodDetail();
        program=detail.toProgram();
        title.setText( detail.getTitle());
        message.setText(detail.getDocSubTitle());

        String description=detail.getDocDescription();
        // When the description is empty the expand arrow is hidden, but the text is still set so
        // the view never keeps an earlier item's description.
        boolean hasDescription=!DateUtils.isEmpty(description);

        view_description.setText(description);
        show_description.setVisibility(hasDescription?View.VISIBLE:View.GONE);

        int userId= AccountSession.getInstance(btn_favorite.getContext()).getProfile().getUid();
        requestFavorite(userId);
        refreshDownloadIcon();

        // vote icons are reset only when another media is bound
        loadSupport(!lastMediaId.endsWith(detail.getMediaId()));
        lastMediaId=detail.getMediaId();
    }

    private void loadSupport(boolean resetVote) {
        // The callback is given this holder and the reset flag so the tallies can be shown for the
        // right vote state once the request returns.
        ApiClient.getService().getProgramSupport("003_011", program.getDocID(), "a",new DetailPageSupportCallback(this,resetVote));
    }

    void showSupport(boolean resetVote,ProgramSupport support) {
        // Only the first support item is used; an empty or null list leaves the previous tallies
        // on screen.
        final List<ProgramSupportItem> data=support.getData();
        if(data!=null && data.size()>0) {
            ProgramSupportItem item=data.get(0);
            try {
                good_text.setText(formatCount(item.getSupport()));
                // The raw count is stored as a tag because the text may be abbreviated;
                // VoteCallback adds one to this tag after a successful vote.
                good_text.setTag(item.getSupport());
                bad_text.setText(formatCount(item.getNoSupport()));
                bad_text.setTag(item.getNoSupport());
                if(resetVote) {
                    voted=false;
                    vGood.setImageResource(R.drawable.vod_detail_good_off);
                    vBad.setImageResource(R.drawable.vod_detail_bad_off);
                }
            } catch (Exception e) {
                // Any exception here is logged and swallowed, so a failure part way through can
                // leave one tally updated and the other not.
                Log.d(this.getClass().getSimpleName(),"Error ",e);
            }
        }
    }

    /**
     * Counts below 10000 print as is, e.g. 9999 gives "9999"; larger counts are divided by 10000
     * with one decimal, e.g. 12345 gives 1.2345 and so "1.2万", and 10000 gives "1.0万".
     */
    private String formatCount(int cnt) {
        if(cnt>=10000) {
           return  (new DecimalFormat("0.0")).format(cnt/10000f)+"万";
        }
        return String.valueOf(cnt);
    }

    @OnClick(R.id.btn_favorite)
    protected void clickFavorite(View view) {
        int userId=AccountSession.getInstance(view.getContext()).getProfile().getUid();
        // Passes this holder as the callback so the toggle result comes back through onRefresh or
        // onLoadComplete.
        FavoriteHelper.toggleFavorite(view.getContext(),program,userId,this);
    }

    private void requestFavorite(int userId) {
        // The guard skips the query when no program is set; the favorite icon then keeps whatever
        // it showed before.
        if(program !=null){
            FavoriteHelper.queryFavoriteState(btn_favorite.getContext(),program.getMediaId(),userId,this);
        }
    }

    @OnClick(R.id.btn_download)
    protected void clickDownload() {
        DownloadHelper.startDownloadWithCallback(getContext(),program,this);
    }

    @Override
    public void onInserted() {
        refreshDownloadIcon();
    }

    private void refreshDownloadIcon(){
        // Series episodes are looked up under the title with a one-based episode number appended,
        // e.g. title "Math" with series index 0 becomes "Math1"; other types use the plain title.
        String title="series".equals(program.getType())?program.getTitle()+(program.getSeriesIndex()+1):program.getTitle();
        List<Download> downloadList = DownloadHelper.queryByTitle(getContext(), title);
        // Any stored download with that title turns the icon on; null or no rows leave it at the
        // normal icon.
        btn_download.setBackgroundResource(downloadList!=null && downloadList.size()>0 ? R.drawable.vod_detail_download_on : R.drawable.vod_detail_download_nor);
    }

    @Override
    public void onClick() {
        refreshDownloadIcon();
    }

    // toggles the description between one line and full length
    @OnClick(R.id.show_description)
    protected void clickShowDescription(ImageView view) {
        // open is true whenever the text is not limited to one line, e.g. when it shows at full
        // length a tap collapses it to one line and switches to the off icon.
        final boolean open=view_description.getMaxLines()!=1;
        view_description.setMaxLines(open ? 1 : Integer.MAX_VALUE);
        view.setImageResource(open?R.drawable.vod_more_off:R.drawable.vod_more_on);
    }

    /**
     * Blocks a second vote from this holder; only a showSupport call with resetVote set clears it.
     */
    private boolean voted=false;

    @OnClick(R.id.bad)
    protected void clickBad() {
        if(voted) {
            ToastUtils2.makeToast(context,"已参与");
        } else {
            // The down vote is sent as support type 0 and the up vote as 1, which VoteCallback
            // uses to choose the icon and tally to update.
            submitSupport(0);
        }
    }

    @OnClick(R.id.good)
    protected void clickGood() {
        if(voted) {
            ToastUtils2.makeToast(context,"已参与");
        } else {
            submitSupport(1);
        }
    }

    /**
     * Carries the support type of the vote so the response handler knows which icon and count to
     * change.
     */
    protected class VoteCallback implements Callback<ErrorMessage> {

        protected int supportType;

        protected VoteCallback(int supportType) {
            this.supportType=supportType;
        }

        @Override
        public void success(ErrorMessage errorMessage, Response response) {
            handleVoteResult(errorMessage, response);
        }

        public void handleVoteResult(ErrorMessage message, Response response) {
            if (message != null) {
                // Only an error code of "0" is taken as success; any other code shows the server's
                // message and leaves voted false.
                if (message.getErrorCode().equals("0")) {
                    CommonUtils.showToast(context,supportType==1?"已顶视频":"已踩视频");
                    // A vote made before the tallies arrived counts from 0; loadSupport below
                    // brings the tallies.
                    if(supportType==1) {
                        vGood.setImageResource(R.drawable.vod_detail_good_on);
                        good_text.setText(formatCount(1+(good_text.getTag()==null?0:(int)good_text.getTag())));
                    } else {
                        vBad.setImageResource(R.drawable.vod_detail_bad_on);
                        bad_text.setText(formatCount(1+(bad_text.getTag()==null?0:(int)bad_text.getTag())));
                    }
                    // voted is set before the reload, and loadSupport(false) fetches the server's
                    // tallies without turning the icons back off.
                    voted=true;
                    loadSupport(false);
                } else {
                    CommonUtils.showToast(context,message.getErrorMessage());
                }
            } else {
                // A null body is treated like a failed request.
                CommonUtils.showToast(context,"提交失败，请重试");
            }
        }

        @Override
        public void failure(RetrofitError error) {
            ToastUtils2.makeToast(context,"提交失败，请重试");
        }
    }

    private void submitSupport(int supportType) {
        // A network type of 0 stops the vote before any request, so nothing is sent and voted
        // stays false.
        if (ConnectivityChangeReceiver.getNetworkType(context)== 0) {
            CommonUtils.showToast(context,R.string.toast_msg_no_network);
        } else {
            int sid=AccountSession.getInstance(getContext()).getProfile().getUid();
            // The doc id, support type and user id are packed into one query string and encrypted
            // with DesUtils, and the result travels as the single info parameter.
            String info=DesUtils.encrypt(String.format("plat=a&id=%s&support=%s&sid=%s",
                    program.getDocID(),supportType,sid), "YOUR_DES_KEY");
            ApiClient.getService().postProgramSupport("003_011",
                    info, new VoteCallback(supportType));
        }
    }

    @OnClick(R.id.btn_share)
    protected void clickShare() {
        Context context=getContext();
        // For live programs the description is the player's static live description when it is
        // non-empty, else the doc description; for other programs the title is used as the
        // description.
        String description=program.isLive()
                ?!TextUtils.isEmpty(PlayerActivity.liveDescription)?PlayerActivity.liveDescription:program.getDocDescription()
                : program.getTitle();

        // Live programs share under their own title; others use the CMS channel name as the title.
        String title=program.isLive()?program.getTitle():program.getCMSChannelName();

        // The context is cast to Activity, so this holder must sit in an Activity's view tree or
        // the share click throws.
        ShareHelper.showWidgetFull((Activity) context,R.id.player_detail_layout,1,title,description,
                program.getSubTitle(),program.isLive(),program.getImg(),
                program.getPageUrl(),false,
                new DetailPageLoginCallback(this,context));
    }


    @Override
    public void onLoadComplete(boolean isFavorite) {
        favorite=isFavorite;
        refreshFavoriteIcon();
    }

    private void refreshFavoriteIcon(){
        if(btn_favorite !=null){
            if(favorite){
                btn_favorite.setBackgroundResource(R.drawable.vod_detail_collection_on);
            }else{
                btn_favorite.setBackgroundResource(R.drawable.vod_detail_collection_off);
            }
        }
    }
    @Override
    public void onRefresh() {
        // The icon is flipped right away for feedback, then requestFavorite fetches the real
        // state, which onLoadComplete applies.
        favorite=!favorite;
        refreshFavoriteIcon();
        requestFavorite(AccountSession.getInstance(getContext()).getProfile().getUid());
    }
}
