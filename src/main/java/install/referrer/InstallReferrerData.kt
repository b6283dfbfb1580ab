package install.referrer

/**
 * The Google Play install referrer of this install as read once per app version: the referrer
 * link, when it was clicked and when the install began (Unix seconds), whether an instant
 * experience was launched, and the app version it was read for.
 */
data class InstallReferrerData(
    val referrerUrl: String? = null,
    val referrerClickTime: Long? = null,
    val appInstallTime: Long? = null,
    val instantExperienceLaunched: Boolean? = null,
    val versionCode: String? = null
)
