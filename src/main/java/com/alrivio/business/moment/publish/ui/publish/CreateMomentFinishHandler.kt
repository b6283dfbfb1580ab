/*
 * When a moment-creation call finishes, hides the loading view and resets the fragment's loading
 * flag; neither the call nor the result is inspected.
 */
package com.alrivio.business.moment.publish.ui.publish

import network.ApiCall
import app.util5.AppUtils
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

internal class CreateMomentFinishHandler(
    private val fragment: PublishMomentFragment
) : (ApiCall<ResponseBaseBean<Moment>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Moment>>, result: ApiResult?) {
        // Nothing happens once the fragment is no longer alive, so its binding is not reached.
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        fragment.binding.loadingView.hide()
        fragment.mIsLoading = false
    }
}
