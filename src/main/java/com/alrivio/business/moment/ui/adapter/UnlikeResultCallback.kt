/*
 * Runs when the ignore request succeeds. It removes the current moment from the adapter, posts a
 * Marker event when no items remain, and shows the moment-hidden toast.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import app.event.EventBusHelper
import app.model2.Marker
import network.ApiCall
import app.ids.group2.StringRes2
import app.common2.ToastUtils
import app.util5.AppUtils

class UnlikeResultCallback(private val type: NoClickMomentType) : (ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // Returns before touching the adapter or showing a toast once the context is no longer
        // alive.
        if (!AppUtils.isContextAlive(type.getContext())) {
            return
        }
        val moment = type.data
        if (moment != null) {
            val adapter = type.adapter
            adapter?.removeDataItem(moment)
            // A null adapter counts as 0 items, so the Marker is still posted in that case.
            val count = adapter?.getItemCount() ?: 0
            if (count == 0) {
                EventBusHelper.post2(Marker())
            }
        }
        // Also runs when data is null, so the toast shows even with nothing removed.
        ToastUtils.showResToastWithDuration(StringRes2.moment_hidden_tip)
    }
}
