/*
 * Handles a thrown failure of the pay-info request the same way as an error result: the
 * container's pay info is set to null and onDone runs; the throwable is unused.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.alrivio.core.common.api.ResponseBaseBean

internal class PayInfoFailureCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val onDone: () -> Unit,
) : Function2<ApiCall<ResponseBaseBean<PublicLivePayInfo>>, Throwable?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLivePayInfo>>, e: Throwable?) {
        view.mBinding?.cpGameMicContainer?.updatePayInfo(null)
        onDone()
    }
}
