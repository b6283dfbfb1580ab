/*
 * Reports whether the device runs API level 23 (Marshmallow) or later.
 */
package app.compat2

import android.os.Build

object VersionChecker {
    fun isMarshmallowOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
