/*
 * A callable that hands the activity the deep link, preferring uri over finalUri.
 */
package com.cydanix

import android.net.Uri

class DeeplinkResolvedAction(val activity: MainActivity, val uri: Uri?, val finalUri: Uri?) : () -> Unit {
    override fun invoke() = activity.handleResolvedDeeplink(uri ?: finalUri)
}
