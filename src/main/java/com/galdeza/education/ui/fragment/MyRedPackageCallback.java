package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.ChinaCoinDetailPage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MyRedPackageCallback implements Callback {
    final MyRedPackageFragment fragment;

    MyRedPackageCallback(MyRedPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        handleRedPackageDetail((ChinaCoinDetailPage) o, response);
    }

    @Override
    public void failure(RetrofitError error) {
    }

    /**
     * Red package details use the ChinaCoinDetailPage model. Only error code "0" passes it to
     * setData2; null, other codes and network failures change nothing.
     */
    public void handleRedPackageDetail(ChinaCoinDetailPage redPackageDetailPage, Response response) {
        if(redPackageDetailPage!=null&&redPackageDetailPage.getErrorCode().equals("0")){
            fragment.setData2(redPackageDetailPage);
        }
    }
}
