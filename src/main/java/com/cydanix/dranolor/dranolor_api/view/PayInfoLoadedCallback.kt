/*
 * Stores the loaded pay info on the view, stamps it with the level passed in, shows it in the mic
 * container and then runs onDone.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.alrivio.core.common.api.ResponseBaseBean

internal class PayInfoLoadedCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val level: Int,
    private val onDone: () -> Unit,
) : Function2<ApiCall<ResponseBaseBean<PublicLivePayInfo>>, PublicLivePayInfo?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLivePayInfo>>, info: PublicLivePayInfo?) {
        view.mPayInfo = info
        // When info is null, no level is set and the container receives null.
        view.mPayInfo?.game_level = level
        view.mBinding?.cpGameMicContainer?.updatePayInfo(info)
        onDone()
    }
}
