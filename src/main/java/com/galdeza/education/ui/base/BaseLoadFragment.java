/*
 * Base fragment that fetches one result of type T and switches an empty-state panel between
 * loading, retry, reload and plain-text modes around the subclass's content. It serves as its own
 * Retrofit Callback: success goes to handleResult, which stops the refresh spinner and then either
 * stores the result through setData2 and calls onDataReceived, or shows a retry panel; failure
 * shows the same panel. The result is cached in data, so onActivityCreated makes a request only
 * when nothing is cached. View updates are skipped while getActivity() is null, and each bound
 * view is null-checked.
 */
package com.galdeza.education.ui.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.util.CommonUtils;
import com.galdeza.education.model.ErrorMessage;
import com.galdeza.education.util.ToastUtils2;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseLoadFragment<T extends ErrorMessage> extends BaseLayoutFragment implements SwipeRefreshLayout.OnRefreshListener,
        Callback {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(android.R.id.empty)
    View mEmptyView;
    @Bind(R.id.empty_text)
    TextView mEmptyText;
    @Bind(R.id.empty_load)
    View mEmptyLoad;
    @Bind(R.id.empty_button)
    TextView mEmptyButton;
    @Bind(R.id.empty_progressbar)
    View mEmptyProgressbar;
    /**
     * Holds the last successful result; while it is non-null, showLoadingEmpty and showRetryButton
     * leave the content uncovered.
     */
    public T data;

    /**
     * Callback is raw, so the body arrives as Object and is cast to T; a body that is not an
     * ErrorMessage throws ClassCastException here.
     */
    @Override
    public void success(Object o, Response response) {
        handleResult((T) o, response);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data cached before a view recreation is shown without a new request.
        if (data == null)
            loadData();
        else
            onDataReceived(data);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * A pull-to-refresh while offline only stops the spinner; no request is made.
     */
    @Override
    public void onRefresh() {
        if (getActivity() != null) {
            if (ToastUtils2.checkNetworkConnected(getActivity()))
                loadData();
            else
                stopRefreshing();
        }
    }


    /**
     * Results arriving while getActivity() is null are ignored. Only the code "0" counts as success.
     */
    public void handleResult(T t, Response response) {
        if (getActivity() != null) {
            stopRefreshing();
            String code = t.getErrorCode();
            // For example, code "0" stores and shows the result, while "1" logs the server message
            // and shows the retry panel.
            if (code.equals("0")) {
                setData2(t);
            } else {
                Log.e("BaseLoadFragment", "Load error " + t.getErrorMessage());
                showNetworkError();
            }
        }
    }


    /**
     * Transport or conversion failures end in the same retry panel as a code other than "0".
     */
    @Override
    public void failure(RetrofitError error) {
        if (getActivity() != null) {
            stopRefreshing();
            showNetworkError();
        }
    }

    protected void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected abstract void loadData();

    protected abstract void onDataReceived(T data);

    /**
     * Data is stored even when getActivity() is null, so onActivityCreated() can show it later without reloading.
     */
    public void setData2(T data) {
        this.data = null;
        this.data = data;
        if (getActivity() != null) {
            onDataReceived(data);
        }
    }

    protected void showLoadingState() {
        if (getActivity() != null) {
            showLoadingEmpty(getString(R.string.string_loading));
        }
    }

    /**
     * Acts only while no data is loaded, so a reload does not hide existing content behind the
     * spinner.
     */
    protected void showLoadingEmpty(String message) {
        if (getActivity() != null && data == null) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }

            if (mEmptyLoad != null) {
                mEmptyLoad.setVisibility(View.VISIBLE);
            }

            if (mEmptyProgressbar != null) {
                mEmptyProgressbar.setVisibility(View.VISIBLE);
            }

            if (mEmptyText != null) {
                mEmptyText.setText(R.string.string_loading);
            }

            if (mEmptyButton != null) {
                mEmptyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The button text depends on connectivity: the retry prompt when online, the connection prompt
     * when offline.
     */
    protected void showNetworkError() {
        if (getActivity() != null) {
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                // 有网络
                showRetryButton(getString(R.string.click_retry));
            } else {
                // 无网络
                showRetryButton(getString(R.string.net_connect_toast));
            }

        }
    }

    /**
     * Skipped once data exists; otherwise the button is labelled with title and wired to
     * retryListener.
     */
    protected void showRetryButton(String title) {
        if (getActivity() != null && data == null) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if (mEmptyLoad != null) {
                mEmptyLoad.setVisibility(View.GONE);
            }

            if (mEmptyButton != null) {
                mEmptyButton.setText(title);
                mEmptyButton.setVisibility(View.VISIBLE);
                mEmptyButton.setOnClickListener(retryListener);
            }
        }
    }

    /**
     * Unlike showRetryButton, this shows even over loaded data and wires the button to
     * reloadListener.
     */
    protected void showReloadButton(String title) {
        if (getActivity() != null) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if (mEmptyLoad != null) {
                mEmptyLoad.setVisibility(View.GONE);
            }

            if (mEmptyButton != null) {
                mEmptyButton.setText(title);
                mEmptyButton.setVisibility(View.VISIBLE);
                mEmptyButton.setOnClickListener(reloadListener);
            }
        }
    }

    protected View.OnClickListener reloadListener = new ReloadClickListener(this);

    protected View.OnClickListener retryListener = new RetryClickListener(this);

    /**
     * Keeps the load area visible but hides the spinner and the button, so only the text shows.
     */
    protected void showEmptyText(String text) {
        if (getActivity() != null) {
            if (mEmptyView != null)
                mEmptyView.setVisibility(View.VISIBLE);
            if (mEmptyLoad != null)
                mEmptyLoad.setVisibility(View.VISIBLE);
            if (mEmptyButton != null)
                mEmptyButton.setVisibility(View.GONE);
            if (mEmptyText != null)
                mEmptyText.setText(text);
            if (mEmptyProgressbar != null)
                mEmptyProgressbar.setVisibility(View.GONE);
        }
    }

    public void hideEmptyView() {
        if (mEmptyView != null)
            mEmptyView.setVisibility(View.GONE);
    }

    /**
     * Shows the loading panel only when no data is cached, through showLoadingEmpty, and then
     * requests again.
     */
    protected void reload() {
        showLoadingState();
        loadData();
    }

    /**
     * Unlike reload, this shows the loading panel even over existing data before requesting.
     */
    protected void refreshData() {
        showLoadingView();
        loadData();
    }

    /**
     * 显示正在加载
     */
    protected void showLoadingView() {
        if (getActivity() != null) {
            showLoadingStateWithText(getString(R.string.string_loading));
        }
    }

    /**
     * 显示正在加载
     */
    protected void showLoadingStateWithText(String message) {
        // Unlike showLoadingEmpty, this covers the content even when data is already loaded.
        if (getActivity() != null) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }

            if (mEmptyLoad != null) {
                mEmptyLoad.setVisibility(View.VISIBLE);
            }

            if (mEmptyProgressbar != null) {
                mEmptyProgressbar.setVisibility(View.VISIBLE);
            }
            if (mEmptyText != null) {
                mEmptyText.setText(R.string.string_loading);
            }

            if (mEmptyButton != null) {
                mEmptyButton.setVisibility(View.GONE);
            }
        }

    }



}
