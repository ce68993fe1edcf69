package com.galdeza.education.b;

/**
 * Why a download stopped: 2 it can't be downloaded (bad address, save path or server answer),
 * 8 not enough storage, 9 no network.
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
