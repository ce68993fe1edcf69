/*
 * Parcel factory behind Emojicon.CREATOR. createFromParcel rebuilds an Emojicon through its Parcel
 * constructor, and newArray makes an empty Emojicon array of the requested size. It implements the
 * raw Creator type, so both overrides return Object.
 */
package com.galdeza.education.ui.widget.emoj.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EmojiconCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readEmojicon(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newEmojiconArray(size);
    }

    public Emojicon readEmojicon(Parcel parcel) {
        return new Emojicon(parcel);
    }

    public Emojicon[] newEmojiconArray(int size) {
        return new Emojicon[size];
    }
}
