/*
 * Parcelable emoji item that holds a code and a display text. create sets both to the same string,
 * and equals and hashCode use only text.
 */
package com.galdeza.education.ui.widget.emoj.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Emojicon implements Parcelable {
    private String code;
    private String text;

    public String getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    /**
     * This is the only way to build one outside a Parcel, because the no-argument constructor is
     * private.
     */
    public static Emojicon create(String code) {
        Emojicon emojicon = new Emojicon();
        emojicon.code = code;
        emojicon.text = code;
        return emojicon;
    }

    /**
     * Reads code and then text, the same order in which writeToParcel writes them. Changing one
     * order without the other would swap the two fields.
     */
    public Emojicon(Parcel parcel) {
        this.code = parcel.readString();
        this.text = parcel.readString();
    }

    private Emojicon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.text);
    }

    @Override
    public boolean equals(Object object) {
        return ((object instanceof Emojicon)) && (this.text.equals(((Emojicon) object).text));
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Emojicon> CREATOR = new EmojiconCreator();
}
