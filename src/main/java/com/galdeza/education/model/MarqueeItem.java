/*
 * A Program subtype whose only change is a toString that prints the docID, mediaId, url, title,
 * img and type fields.
 */
package com.galdeza.education.model;

public class MarqueeItem extends Program {
    @Override
    public String toString() {
        return "MarqueeItem{" +
                "docID='" + docID + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
