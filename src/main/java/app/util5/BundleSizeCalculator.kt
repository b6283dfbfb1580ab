/*
 * Measures a Bundle's serialized size in bytes by writing it into a Parcel taken from the pool and
 * reading its data size before recycling it.
 */
package app.util5

import android.os.Bundle
import android.os.Parcel

object BundleSizeCalculator {
    fun getBundleSize(bundle: Bundle): Int {
        val parcel: Parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        val size: Int = parcel.dataSize()
        parcel.recycle()
        return size
    }
}
