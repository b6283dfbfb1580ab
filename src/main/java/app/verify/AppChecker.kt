/*
 * Contract for checking that a named package is installed and signed as expected.
 */
package app.verify

import android.content.pm.PackageManager

interface AppChecker {
    @Throws(PackageManager.NameNotFoundException::class)
    fun isInstalled(): Boolean

    val packageName: String
    val signature: String
}
