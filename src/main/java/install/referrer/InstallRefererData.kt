/*
 * Serializable holder of install referrer fields, each nullable and defaulting to null.
 */
package install.referrer

import java.io.Serializable

data class InstallRefererData(
    val referrerUrl: String? = null,
    val referrerClickTime: Long? = null,
    val appInstallTime: Long? = null,
    val instantExperienceLaunched: Boolean? = null,
    val versionCode: String? = null
) : Serializable
