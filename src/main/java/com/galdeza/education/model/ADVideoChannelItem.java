/*
 * Serializable holder of a local path and a forward URL with getters only, so an instance can
 * travel whole through Java serialization.
 */
package com.galdeza.education.model;

import java.io.Serializable;

public class ADVideoChannelItem implements Serializable {
    private String localPath;
    private String forwardURL;

    public String getLocalPath() {
        return localPath;
    }

    public String getForwardURL() {
        return forwardURL;
    }
}
