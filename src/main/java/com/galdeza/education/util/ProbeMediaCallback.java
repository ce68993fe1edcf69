package com.galdeza.education.util;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ProbeMediaCallback implements Callback<Response> {
    public void success(Response data, Response response) {
        logSuccess(data, response);
    }

    public void logSuccess(Response data, Response response) {
        com.e.a.b_2.a("probe_media", "success");
    }

    public void failure(RetrofitError error) {
        com.e.a.b_2.a("probe_media", "error");
    }
}
