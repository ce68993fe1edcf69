package com.galdeza.education.util;

import android.util.Log;

import com.galdeza.education.model.VersionInfo;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * An exception or a failed request reports null to updateCallback. A null body returns early in
 * validateUpdate, and the callback is never called.
 */
final class VersionCallback implements Callback<VersionInfo> {

    @Override
    public void success(VersionInfo vi, Response response) {
        onVersionLoaded(vi, response);
    }

    public void onVersionLoaded(VersionInfo vi, Response response) {
        try {
            UpdateChecker.validateUpdate(vi, UpdateChecker.updateCallback);
        } catch (Exception e) {
            Log.e("EduApp", "更新出错.", e);
            UpdateChecker.updateCallback.call(null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // 任何原因失败，都不做检查.
        UpdateChecker.updateCallback.call(null);
    }
}
