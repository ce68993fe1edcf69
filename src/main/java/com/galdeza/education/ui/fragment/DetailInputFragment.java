/*
 * Shows a comment input panel with a text field, an emoji panel toggle and a send button, sized to
 * sit above the soft keyboard or the emoji panel. newInstance stores the message type and the
 * open-with-emojis flag in the arguments, and onCreate reads them back. onViewCreated records the
 * window bottom, focuses the field and adds a global-layout listener. That listener measures the
 * keyboard height and resizes click_view, the tap-to-close area above the panel. Sending posts an
 * EventSendMessage on EventBus and pops the back stack, and handleBackPress lets the host close
 * the emoji panel before the input.
 */
package com.galdeza.education.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTouch;

import de.greenrobot.event.EventBus;

import com.galdeza.education.R;
import com.galdeza.education.model.eventbus.EventSendMessage;
import com.galdeza.education.model.eventbus.EventShowInput;
import com.galdeza.education.ui.base.BaseLayoutFragment;
import com.galdeza.education.ui.widget.emoj.EmojiconEditText;
import com.galdeza.education.ui.widget.emoj.EmojiconsFragment;
import com.galdeza.education.util.ToastUtils2;

/**
 * 评论板
 */
public class DetailInputFragment extends BaseLayoutFragment {

    @Bind(R.id.chat_content)
    protected EmojiconEditText mEditText;
    @Bind(R.id.emojicons)
    protected View emojicons;
    @Bind(R.id.layout)
    protected RelativeLayout layout;
    @Bind(R.id.bottom)
    protected View bottom;
    @Bind(R.id.click_view)
    protected View click_view;
    @Bind(R.id.emoticons_button)
    protected ImageView emoticons_button;

    /**
     * Height of the bottom area while the emoji panel shows. It starts at the input_height
     * dimension and becomes defaultInputHeight plus the measured keyboard gap once a keyboard is
     * seen, so the emoji panel takes the keyboard's place.
     */
    int inputHeight;
    private int defaultInputHeight;
    InputMethodManager inputMethodManager;
    private EventShowInput.MsgType msgType;

    private boolean showExpression;

    /**
     * Bottom of the visible window frame before the keyboard opens. It is recorded only on
     * Lollipop and later and stays 0 on older versions, where the root view height is used
     * instead.
     */
    private int windowBottom;

    public static DetailInputFragment newInstance(EventShowInput.MsgType msgType, boolean showExpression) {
        DetailInputFragment f = new DetailInputFragment();
        Bundle args = new Bundle();
        args.putSerializable("msg_type", msgType);
        args.putBoolean("expression", showExpression);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        msgType = (EventShowInput.MsgType) getSerializableArg("msg_type");
        showExpression = getBooleanArg("expression");

        // Starts with the soft input hidden; onViewCreated then shows it explicitly once the field
        // has focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //expression
        getChildFragmentManager().beginTransaction().replace(R.id.emojicons, EmojiconsFragment.newInstance(false)).commit();
        inputHeight = (int) getResources().getDimension(R.dimen.input_height);
        defaultInputHeight = (int)getResources().getDimension(R.dimen.input_default_height);
        // Created before any view exists, so onViewCreated and onDestroyView add and remove this
        // same instance.
        layoutListener = new LayoutListener();
    }

    @OnEditorAction(R.id.chat_content)
    protected boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onClickSend();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_input_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //record window bottom
        recordWindowBottom();
        mEditText.requestFocus();
        inputMethodManager.showSoftInput(mEditText, 0);
        //expression
        layout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (showExpression) {
            setEmojiconsVisible(true);
            // When opening with emojis, schedules DetailInputHideKeyboardTask, given this
            // fragment, to run once 500 ms later on the main thread.
            new Handler().postDelayed(new DetailInputHideKeyboardTask(this), 500);
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the listener before the view is torn down keeps layout callbacks from reaching
        // the old view tree.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    private LayoutListener layoutListener;
    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            layout.getWindowVisibleDisplayFrame(rect);

            // Check if key board is displayed or not
            final int heightDiff;
            // The keyboard gap is the recorded window bottom, or before Lollipop the root view
            // height, minus the visible frame's bottom. A gap over 100 px counts as a showing
            // keyboard; e.g. 1920 − 1100 = 820 means the keyboard is up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                heightDiff = windowBottom - rect.bottom;
            } else {
                heightDiff = layout.getRootView().getHeight() - rect.bottom;
            }
            boolean isKeyboardShowing = heightDiff > 100;

            // Only a positive gap updates inputHeight; e.g. a defaultInputHeight of 150 plus 820
            // gives 970. A gap of 0 keeps the last value, so the emoji panel keeps the keyboard's
            // height after the keyboard closes.
            if (heightDiff > 0 && inputHeight != defaultInputHeight + heightDiff) {
                inputHeight = defaultInputHeight + heightDiff;
            }

            Log.d("asdfghjkl", "onGlobalLayout: " + inputHeight);

            // click_view fills the layout above the panel. It sits above the default input bar
            // while the keyboard shows or emojis are hidden, and above the taller inputHeight area
            // when only emojis show; e.g. 1800 − 970 = 830. Heights are compared first so
            // setLayoutParams, which requests another layout and so another callback, runs only on
            // a real change.
            if (isKeyboardShowing || emojicons.getVisibility() != View.VISIBLE) {
                if (click_view.getLayoutParams().height != layout.getHeight() - defaultInputHeight) {
                    click_view.getLayoutParams().height = layout.getHeight() - defaultInputHeight;
                    click_view.setLayoutParams(click_view.getLayoutParams());
                }
            } else {
                if (click_view.getLayoutParams().height != layout.getHeight() - inputHeight) {
                    click_view.getLayoutParams().height = layout.getHeight() - inputHeight;
                    click_view.setLayoutParams(click_view.getLayoutParams());
                }
            }
        }
    }

    @OnClick(R.id.emoticons_button)
    protected void onClickBtn() {
        if (emojicons.getVisibility() == View.VISIBLE) {
            setEmojiconsVisible(false);
            bottom.getLayoutParams().height = defaultInputHeight;
            inputMethodManager.showSoftInput(mEditText, 0);
        } else {
            setEmojiconsVisible(true);
            bottom.getLayoutParams().height = inputHeight;
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void recordWindowBottom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Rect rect = new Rect();
            layout.getWindowVisibleDisplayFrame(rect);
            windowBottom = rect.bottom;
        }
    }

    /**
     * For the host's back press: a first press closes the emoji panel, and a later one closes the
     * input. The null check covers a call while emojicons is not bound, which falls through to
     * destroyInputFragment.
     */
    public void handleBackPress() {
        if (emojicons != null && emojicons.getVisibility() == View.VISIBLE) {
            setEmojiconsVisible(false);
            bottom.getLayoutParams().height = defaultInputHeight;
        } else {
            destroyInputFragment();
        }
    }

    @OnClick(R.id.post_button)
    protected void onClickSend() {
        // Stops silently when detached or when checkNetworkConnected reports no connection.
        if (getActivity() == null || !ToastUtils2.checkNetworkConnected(getActivity())) return;
        String text = mEditText.getText().toString();
        // Whitespace-only text is rejected with a toast, and the panel stays open.
        if (text.trim().length() <= 0) {
            ToastUtils2.makeToast(getActivity(), "请输入评论内容");
            return;
        }
        // The filtered text, not the raw field content, is what goes out, together with the
        // msgType given at creation.
        text = mEditText.filterEmojicons(text);
        EventBus.getDefault().post(new EventSendMessage(msgType, text));
        destroyInputFragment();
    }

    @OnClick(R.id.click_view)
    protected void destroyInputFragment() {
        // Needs an attached field: without a window token both the keyboard hide and the pop are
        // skipped, so a call while the field is detached does nothing.
        if (mEditText != null && mEditText.getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Registering a click listener makes bottom consume taps, so a tap on it has no effect.
     */
    @OnClick(R.id.bottom)
    protected void onClickBottom() {

    }

    private void setEmojiconsVisible(boolean visible) {
        emojicons.setVisibility(visible ? View.VISIBLE : View.GONE);
        emoticons_button.setImageResource(visible ? R.drawable.expression_keyboard_selector : R.drawable.expression_face_selector);
    }

    @OnTouch(R.id.chat_content)
    protected boolean onEditTouch(MotionEvent event) {
        // Tapping the field while emojis show hides the panel. Returning false lets the field
        // still take the touch and focus as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (emojicons.getVisibility() == View.VISIBLE) {
                setEmojiconsVisible(false);
            }
        }
        return false;
    }

    @OnClick(R.id.layout)
    protected void onClickLayout() {

    }

    public EmojiconEditText getEditText() {
        return mEditText;
    }
}
