/*
 * Fills MyWalletActivity's wallet list from a Retrofit reply. success passes the page to
 * handlePage, which replaces the adapter's items only for a non-null page whose error code is the
 * string "0"; failures are ignored.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.MyWalletPage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class MyWalletCallback implements Callback<MyWalletPage> {
    final MyWalletActivity activity;

    MyWalletCallback(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    public void success(MyWalletPage myWalletPage, Response response) {
        handlePage(myWalletPage, response);
    }

    public void handlePage(MyWalletPage myWalletPage, Response response) {
        if (myWalletPage == null) {
            return;
        }
        // Any other code leaves the list as it was.
        if (myWalletPage.getErrorCode().equals("0")) {
            activity.walletAdapter.replaceItems(myWalletPage.getData());
        }
    }

    public void failure(RetrofitError retrofitError) {
    }
}
