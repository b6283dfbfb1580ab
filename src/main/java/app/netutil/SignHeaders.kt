/*
 * generateSign returns the cached fingerprint when one is set; otherwise it reads one through
 * readSign and caches it only when the read succeeds. resetCache clears the cache so the next call
 * reads again.
 */
package app.netutil

import android.content.pm.PackageManager
import android.os.Build
import app.network.NetworkManager
import java.security.MessageDigest

/**
 * The app's signing-certificate fingerprint sent with every API call (RcSign header): SHA-256 of
 * the first signer, as 64 lowercase hex characters, read once and kept until resetCache.
 */
object SignHeaders {

    @Volatile
    private var cachedSign: String? = null

    @JvmStatic
    fun generateSign(): String {
        cachedSign?.let { return it }
        // A failed read returns an empty string and leaves the cache unset, so every later call
        // retries until a read succeeds.
        val sign = readSign() ?: return ""
        cachedSign = sign
        return sign
    }

    @JvmStatic
    fun resetCache() {
        cachedSign = null
    }

    @Suppress("DEPRECATION")
    private fun readSign(): String? {
        val context = NetworkManager.context ?: return null
        return try {
            // API 28 and up read the signers through signingInfo; older versions use the
            // deprecated signatures array.
            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners
            } else {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
            val first = signatures?.firstOrNull() ?: return null
            // Each byte is printed by its unsigned value as two digits: a byte of 10 becomes 0a
            // and a byte of -1 becomes ff.
            MessageDigest.getInstance("SHA-256").digest(first.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
