/*
 * Serves as the error callback of the gift-open request and ignores both arguments, so this
 * outcome neither reports anything nor closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftSend
import network.ApiCall

object OpenGiftResult : Function2<ApiCall<ResponseBaseBean<GiftSend>>, ApiResult?, Unit> {
    override fun invoke(p1: ApiCall<ResponseBaseBean<GiftSend>>, p2: ApiResult?) {
        // 无需处理
    }
}
