// Stand-in for xUtils 2's HttpRequest (not served): only its method names.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    /**
     * Two methods here; xUtils also has PUT, DELETE and others.
     */
    public enum HttpMethod { GET, POST }
}
