/*
 * Handles a successful ignore request: removes the card's moment from its adapter, posts a Marker
 * when the list is empty, and shows a toast.
 */
package com.alrivio.business.moment.ui.adapter

import network.ApiCall
import app.event.EventBusHelper
import app.model2.Marker
import app.common2.ToastUtils
import res.StringRes
import app.util5.AppUtils
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class UnlikeSuccessCallback(private val type: MomentType) :
    (ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {

    override fun invoke(
        it: ApiCall<ResponseBaseBean<ApiResult>>,
        data: ApiResult?
    ) {
        // A dead context stops everything, including the toast.
        if (!AppUtils.isContextAlive(type.context)) {
            return
        }
        type.data?.let {
            type.adapter?.removeDataItem(it)

            // A null adapter counts as zero items, so Marker is posted then as well; for example,
            // removing the last of 1 item leaves 0 and posts it.
            if ((type.adapter?.itemCount ?: 0) == 0) {
                EventBusHelper.post(Marker())
            }
        }

        // Shown whenever the context is alive, even if the card had no data to remove.
        ToastUtils.showResToastWithDuration(StringRes.unlikeSuccess)
    }
}
