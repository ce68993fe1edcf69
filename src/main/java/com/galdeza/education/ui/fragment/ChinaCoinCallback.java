package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.ChinaCoinDetailPage;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ChinaCoinCallback implements Callback {
    final MyChinaCoinFragment fragment;

    ChinaCoinCallback(MyChinaCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        handleCoinDetail((ChinaCoinDetailPage) o, response);
    }

    @Override
    public void failure(RetrofitError error) {
    }

    /**
     * Only error code "0" passes the page on to setData2; a null page, any other code and network
     * failures leave the fragment unchanged.
     */
    public void handleCoinDetail(ChinaCoinDetailPage chinaCoinDetailPage, Response response) {
        if(chinaCoinDetailPage!=null&&chinaCoinDetailPage.getErrorCode().equals("0")){
            fragment.setData2(chinaCoinDetailPage);
        }
    }
}
