/*
 * Receives the result of a file download and does nothing on either success or failure.
 */
package com.belvaren.library;

import java.io.File;

final class FileDownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<File> responseInfo) {
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
	}
}
