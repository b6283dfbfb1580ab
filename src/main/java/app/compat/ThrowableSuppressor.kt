/*
 * Records one throwable as suppressed by another, using addSuppressed when the SDK level is at
 * least 19 or unreadable, or else the inherited a.
 */
package app.compat

open class ThrowableSuppressor : or.a_2() {
    private fun isAtLeastSdk(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun a(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    object SdkVersion {
        val sdkInt: Int? =
            runCatching {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildVersionClass.getField("SDK_INT")
                val value = sdkIntField.get(null)
                // Off Android, or on a non-positive reading, this is null, which isAtLeastSdk
                // treats as new enough.
                if (value is Int && value > 0) value else null
            }.getOrNull()
    }
}
