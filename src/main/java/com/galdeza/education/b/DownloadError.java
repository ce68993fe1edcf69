/*
 * Wraps one integer failure code that is set once at construction and read back with getCode.
 */
package com.galdeza.education.b;

/**
 * A download failure as DownloadListener.onError receives it: 2 not downloadable, 8 not enough storage, 9 network failure.
 */
public class DownloadError {
    private final int code;

    public DownloadError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
