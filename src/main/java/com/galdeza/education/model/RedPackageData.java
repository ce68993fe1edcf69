/*
 * No getters or setters exist, so only reflection, such as the Gson serialization, reads or sets
 * these fields.
 */
package com.galdeza.education.model;

/**
 * Sent on unchanged as a chat message (Gson), which the room reads as an XMPPMessageItem of type "redPackage".
 */
public class RedPackageData {
    private String type;
    private String from_uid;
    private String descript;
    private String click_url;
}
