/*
 * Retrofit callback for the playback-error statistics request; it ignores the response body and
 * only logs success or error under the tag "probe_mediaError".
 */
package com.galdeza.education.util;

import com.orhanobut.logger.Logger;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class ProbeMediaErrorCallback implements Callback<Response> {
    public void success(Response data, Response response) {
        logSuccess(data, response);
    }

    public void logSuccess(Response data, Response response) {
        Logger.d("probe_mediaError", "success");
    }

    public void failure(RetrofitError error) {
        Logger.d("probe_mediaError", "error");
    }
}
