package referrer

import zalvonor.ReferrerManager

/**
 * The install referrer (the Google Play referrer link) bound to this install, for the login and
 * register requests that send it along.
 */
object ReferrerReporter {

    @Volatile
    private var boundReferrer: String? = null

    /** This object, for callers that name it as an instance. */
    @JvmStatic
    val instance: ReferrerReporter
        get() = this

    /** Binds [referrerUrl] as this install's referrer (ReferrerManager calls it after each fetch). */
    @JvmStatic
    fun bindUserId(referrerUrl: String) {
        boundReferrer = referrerUrl
    }

    /** The bound referrer, else the one ReferrerManager saved; null before any fetch. */
    fun installReferer(): String? = boundReferrer ?: ReferrerManager.loadCachedReferrerData()?.referrerUrl

    object DeviceInfo {

        @JvmStatic
        fun referrer(): String? = installReferer()

        /** The gaming account id of the sign-in; this build has no gaming account source (null). */
        @JvmStatic
        fun gamingId(): String? = null
    }
}
