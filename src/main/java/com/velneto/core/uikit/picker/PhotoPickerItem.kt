/*
 * Holds one picked media file's path, MIME type and duration in milliseconds or other units the
 * caller chooses, and makes it a Parcelable so it can travel in a Bundle or Intent.
 */
package com.velneto.core.uikit.picker

import android.os.Parcel
import android.os.Parcelable

data class PhotoPickerItem(
    var filePath: String? = null,
    var mimeType: String? = null,
    var duration: Long = 0,
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes (path, MIME type, duration); changing one order
     * without the other swaps the two strings or misreads the long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeString(mimeType)
        parcel.writeLong(duration)
    }

    companion object CREATOR : Parcelable.Creator<PhotoPickerItem> {
        override fun createFromParcel(parcel: Parcel): PhotoPickerItem {
            return PhotoPickerItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PhotoPickerItem?> {
            return arrayOfNulls(size)
        }
    }
}
