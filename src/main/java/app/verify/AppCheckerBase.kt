/*
 * Checks for an app by resolving an exported authorization activity in packageName, then verifying
 * that package against signature.
 */
package app.verify

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import auth.ComponentNameHelper
import auth.SignatureVerifier

abstract class AppCheckerBase(open val context: Context) : AppChecker {
    @Throws(PackageManager.NameNotFoundException::class)
    override fun isInstalled(): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        val intent = Intent()
        intent.setComponent(ComponentName(packageName, ComponentNameHelper.buildClassName(packageName, "openauthorize.AwemeAuthorizedActivity")))
        val resolveInfo = intent.resolveActivityInfo(context.packageManager, PackageManager.MATCH_DEFAULT_ONLY)
        // All three must hold, and the signature check runs only once the activity resolves and is
        // exported.
        return resolveInfo != null && resolveInfo.exported && SignatureVerifier.checkSignature(context, packageName, signature)
    }
}
