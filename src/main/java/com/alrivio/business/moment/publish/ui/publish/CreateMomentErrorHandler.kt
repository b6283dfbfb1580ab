/*
 * When a moment-creation call fails, hides the fragment's loading view and clears its loading
 * flag; the error itself is not inspected.
 */
package com.alrivio.business.moment.publish.ui.publish

import network.ApiCall
import app.util5.AppUtils
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

internal class CreateMomentErrorHandler(
    private val fragment: PublishMomentFragment
) : (ApiCall<ResponseBaseBean<Moment>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Moment>>, e: Throwable?) {
        // A fragment that is no longer alive is left alone, so its binding is never touched.
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        fragment.binding.loadingView.hide()
        fragment.mIsLoading = false
    }
}
