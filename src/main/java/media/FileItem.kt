package media

import android.os.Parcel
import android.os.Parcelable

/**
 * A file picked by the user and copied into the app's cache: its local [path], its MIME [type]
 * (e.g. "image/jpeg", null when unknown) and, for videos, its [duration] in milliseconds.
 * Passed back to the caller in a Bundle as a Parcelable list.
 */
class FileItem() : Parcelable {
    var path: String? = null
    var type: String? = null
    var duration: Long = 0L

    constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        type = parcel.readString()
        duration = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(type)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "FileItem(path=$path, type=$type, duration=$duration)"

    companion object CREATOR : Parcelable.Creator<FileItem> {
        override fun createFromParcel(parcel: Parcel): FileItem = FileItem(parcel)

        override fun newArray(size: Int): Array<FileItem?> = arrayOfNulls(size)
    }
}
