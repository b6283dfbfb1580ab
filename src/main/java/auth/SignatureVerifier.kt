package auth

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

/** Checks that an installed app is signed with an expected certificate. */
object SignatureVerifier {

    /**
     * True when the app [packageName] is installed and one of its signing certificates, as a hex
     * string (Signature.toCharsString), equals [signature]; false when it is not installed.
     */
    @JvmStatic
    fun checkSignature(context: Context, packageName: String, signature: String): Boolean {
        if (packageName.isEmpty() || signature.isEmpty()) return false
        val signatures = try {
            signaturesOf(context.packageManager, packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return signatures.any { it.toCharsString().equals(signature, ignoreCase = true) }
    }

    @Suppress("DEPRECATION")
    private fun signaturesOf(pm: PackageManager, packageName: String): Array<Signature> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            when {
                info == null -> emptyArray()
                info.hasMultipleSigners() -> info.apkContentsSigners
                else -> info.signingCertificateHistory
            } ?: emptyArray()
        } else {
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
        }
    }
}
