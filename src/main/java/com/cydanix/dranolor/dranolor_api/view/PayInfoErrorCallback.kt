/*
 * On a pay-info error result, clears the pay info shown in the mic container by passing null, then
 * runs onDone so the caller's follow-up still happens; view.mPayInfo is not touched.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal class PayInfoErrorCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val onDone: () -> Unit,
) : Function2<ApiCall<ResponseBaseBean<PublicLivePayInfo>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLivePayInfo>>, result: ApiResult?) {
        view.mBinding?.cpGameMicContainer?.updatePayInfo(null)
        onDone()
    }
}
