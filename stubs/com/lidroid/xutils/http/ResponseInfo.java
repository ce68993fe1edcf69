// Stand-in for xUtils 2's ResponseInfo (not served): what a request gave back.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        // Only the result here; xUtils' also carries the status code and headers.
        this.result = result;
    }
}
