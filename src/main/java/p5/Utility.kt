// Short package name standing for the Facebook SDK's com.facebook.internal.Utility:
// b0 = isFileUri, Y = isContentUri.
package p5

import android.net.Uri
import com.facebook.internal.Utility

object b0_2 {
    @JvmStatic
    fun b0(uri: Uri?): Boolean = Utility.isFileUri(uri)

    @JvmStatic
    fun Y(uri: Uri?): Boolean = Utility.isContentUri(uri)
}
