/*
 * Click handler that accepts a pending relation request by passing the member id, the requested
 * relation and the apply id to the fragment's view model acceptApply. A missing member id or a
 * negative apply id shows a toast and returns before the view model is called.
 */
package com.alrivio.zalvonor

import android.view.View
import app.common2.ToastUtils
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ZalvonorFragmentAcceptRelationClickListener(
    private val bean: ReceiveRelationResultBean,
    private val fragment: ZalvonorFragment
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        val targetId = bean.data?.member?.id
        if (targetId == null) {
            ToastUtils.showTextToast("targetId id is empty")
            return
        }

        // An apply id of 0 passes this check and only negatives stop here; if zalvonorViewModel is
        // null, the accept is dropped without a message.
        if (bean.apply_id < 0) {
            ToastUtils.showTextToast("apply id is empty")
            return
        }
        val applyId = bean.apply_id
        val intimacyRelationReq = bean.intimacy_relation_req
        fragment.zalvonorViewModel?.acceptApply(targetId, intimacyRelationReq, applyId)
    }

}
