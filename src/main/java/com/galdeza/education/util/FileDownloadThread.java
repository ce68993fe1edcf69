/*
 * Runs FileLoader.loadFile on a background thread and reports the outcome to the listener, which
 * is called on this worker thread. A null or empty path reports onError("path null"), a real path
 * reports onFileReady, and any exception reports onError with its message.
 */
package com.galdeza.education.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileDownloadThread extends Thread {

	private String resourceUrl;
	private FileLoader.FileLoadListener listener;
	private Context appContext;

	public FileDownloadThread(Context context,String resourceUrl,
							  FileLoader.FileLoadListener listener) {
		this.resourceUrl = resourceUrl;
		this.appContext = context;
		this.listener = listener;
	}

	@Override
	public void run() {
		super.run();
        synchronized (this) {
            try {
                Thread.sleep(10);
                String path = FileLoader.loadFile(appContext, resourceUrl);
                if (listener != null) {
                    if (TextUtils.isEmpty(path))
                        listener.onError("path null");
                    else
                        listener.onFileReady(new File(path));

                }
                Thread.sleep(10);
            } catch (Exception e) {
                // This also catches exceptions thrown by the listener's own onFileReady, so one
                // run can call both onFileReady and onError.
                if (listener != null)
                    listener.onError(e.getMessage());
            }
        }
	}
}
