/*
 * Forwards a result key and bundle to handlerSelectedPhotoOrVideo, adding the emoji layout and
 * flag fixed at construction.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.View

internal class PhotoVideoResultHandlerC(
    private val fragment: PublishMomentFragment,
    private val layout_emoji: View,
    private val flag: Boolean
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // The bundle goes before the key in this call.
        fragment.handlerSelectedPhotoOrVideo(bundle, key, layout_emoji, flag)
    }
}
