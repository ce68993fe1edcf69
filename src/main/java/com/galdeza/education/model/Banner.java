/*
 * A Program used as a banner; it adds no fields and only overrides toString to print docID, title,
 * img and type.
 */
package com.galdeza.education.model;

public class Banner extends Program {
    @Override
    public String toString() {
        return "Banner{" +
                "docID=" + this.docID +
                ", title='" + this.title + '\'' +
                ", img='" + this.img + '\'' +
                ", type='" + this.type + '\'' +
                '}';
    }
}
