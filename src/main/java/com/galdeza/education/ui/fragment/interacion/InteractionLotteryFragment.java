/*
 * Shows a lottery message and closes itself when either button is tapped or five seconds after
 * creation. The OK button also posts a share event before closing. Closing pops the back stack, so
 * the fragment goes away only if it was added with a back stack entry.
 */
package com.galdeza.education.ui.fragment.interacion;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdeza.education.R;
import com.galdeza.education.model.eventbus.EventLotteryShare;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import de.greenrobot.event.EventBus;

public class InteractionLotteryFragment extends BaseLayoutFragment implements Handler.Callback {

    @Bind(R.id.title)
    protected TextView vTitle;
    private Handler handler;

    public static InteractionLotteryFragment newInstance(String content) {
        Bundle args = new Bundle();
        InteractionLotteryFragment fragment = new InteractionLotteryFragment();
        args.putString("message", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(this);
        // The five-second timer starts in onCreate, not when the view appears. onDestroy removes
        // message 0, so a destroyed fragment does not try to close.
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vTitle.setText(getStringArg("message"));
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    protected void onClick(View view) {
        // Both buttons close the fragment; only OK shares first.
        if (view.getId() == R.id.btn_ok) {
            shareLottery();
        }
        closeLottery();
    }

    private void shareLottery() {
        EventBus.getDefault().post(new EventLotteryShare());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                closeLottery();
                break;
        }
        return true;
    }

    private void closeLottery() {
        FragmentManager fragmentManager = getFragmentManager();
        // With an empty back stack nothing is popped and the fragment stays on screen.
        if (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStack();
    }
}
