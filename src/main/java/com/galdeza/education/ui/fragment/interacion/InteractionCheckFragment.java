/*
 * Shows the award or bet choices for one host item. loadData sends an encrypted request, and the
 * reply reaches onDataReceived, which sets the title, stamps each group with the host item's type
 * and hands the groups to the RecyclerView adapter. The rule view opens a rule fragment over the
 * interaction layout. A portrait award event shows a success banner that a Handler hides two
 * seconds later. itemType, itemId and hostItem are filled by the base class's onCreate, so
 * loadData depends on those arguments.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.AppConstants;
import com.galdeza.education.R;
import com.galdeza.education.api.ApiClient;
import com.galdeza.education.auth.AccountSession;
import com.galdeza.education.model.Interaction;
import com.galdeza.education.model.InteractionCheckData;
import com.galdeza.education.model.InteractionCheckGroup;
import com.galdeza.education.model.eventbus.EventSendAward;
import com.galdeza.education.ui.adapter.InteractionCheckAdapter;
import com.galdeza.education.util.DateUtils;
import com.galdeza.education.util.DesUtils;

public class InteractionCheckFragment extends InteractionFragment<Interaction<InteractionCheckData>> {

    @Bind(R.id.rule)
    protected TextView vRule;
    @Bind(R.id.title)
    protected TextView vTitle;
    @Bind(R.id.recyclerview)
    protected RecyclerView vRecyclerView;
    @Bind(R.id.success_view)
    protected View success_view;
    @Bind(R.id.success_layout)
    protected View success_layout;

    /**
     * Created in onViewCreated, so onDataReceived must not run before the view exists.
     */
    protected InteractionCheckAdapter adapter;
    /**
     * Created in onCreate and used only by onEvent to delay hiding the success banner.
     */
    private CheckHideHandler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new CheckHideHandler();
    }

    /**
     * 延时隐藏成功提示
     */
    private class CheckHideHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 is the only message sent, from onEvent. The null check covers a
                // message that arrives after the views are unbound.
                case 1:
                    if (success_layout != null) {
                        success_layout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interaction_check;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new InteractionCheckAdapter(getActivity());
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        vRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        showLoadingState();

        String data;
        // The user's uid is sent as sid, so getProfile() must return a profile at this point.
        int id = AccountSession.getInstance(getActivity()).getProfile().getUid();
        String encrypt;

        // Both types build the same query and encrypted payload; award sends it with post and bet
        // with get. Any other type sends nothing after the loading state is shown.
        if ("award".equals(itemType)) {
            //打赏
            data = String.format("plat=a&uuid=%s&id=%s&sid=%s", AppConstants.uuid, itemId, id);
            encrypt = DesUtils.encrypt(data, "CHANGEME");
            ApiClient.getInstance().post("003_011", encrypt, this);
        } else if ("bet".equals(itemType)) {
            //下注
            data = String.format("plat=a&uuid=%s&id=%s&sid=%s", AppConstants.uuid, itemId, id);
            encrypt = DesUtils.encrypt(data, "CHANGEME");
            ApiClient.getInstance().get("003_011", encrypt, this);
        }
    }

    @Override
    protected void onDataReceived(Interaction<InteractionCheckData> data) {
        hideEmptyView();
        String title = "";
        if ("award".equals(itemType)) {
            title = "打赏给TA";
        } else if ("bet".equals(itemType)) {
            title = "下注给TA";
        }

        vTitle.setText(title);

        //设置item type类型
        for (InteractionCheckGroup group : data.getData().getDetails()) {
            group.setType(hostItem.getType());
        }

        // The rule view is shown only when the reply carries a tip, because showRule passes that
        // tip to the rule fragment.
        if (DateUtils.isEmpty(data.getData().getTip())) {
            vRule.setVisibility(View.GONE);
        } else {
            vRule.setVisibility(View.VISIBLE);
        }

        adapter.replaceItems(data.getData().getDetails());
    }

    @OnClick(R.id.rule)
    protected void showRule() {

        Fragment current = getFragmentManager().findFragmentById(R.id.interaction_layout);
        // No second rule fragment is added when one already occupies interaction_layout, so
        // repeated taps do not stack copies. The back stack entry lets Back remove it.
        if (current == null || !(current instanceof InteractionRuleFragment)) {
            Fragment fragment = InteractionRuleFragment.newInstance5(data.getData().getTip());
            getFragmentManager().beginTransaction()
                    .add(R.id.interaction_layout, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    public void onEvent(EventSendAward event) {
        // Only portrait sends are handled here. Removing any pending message 1 before sending
        // again restarts the timer: a second award at 1.5 s keeps the banner up until 3.5 s.
        if (event.isPortrait()) {
            if (success_layout.getVisibility() != View.VISIBLE) {
                success_layout.setVisibility(View.VISIBLE);
            }
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }
}
