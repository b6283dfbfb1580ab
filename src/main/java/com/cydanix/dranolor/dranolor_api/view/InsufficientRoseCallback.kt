/*
 * Acts on an API result only when its code is 50101: it shows the result's error text as a toast,
 * routes to the rose purchase dialog and reports the dialog display to the view with the current
 * game id.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import app.common2.ToastUtils
import app.router2.Router
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal class InsufficientRoseCallback(
    private val view: PublicLiveHeartQuickMatchView,
) : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // 仅处理 50101：提示并打开购买玫瑰弹窗
        if (result == null || result.code != 50101) return
        ToastUtils.showTextToast(result.error)
        // scene follows the same level rule as the gift event: game_heart when game_level is 1,
        // otherwise game_arrow.
        Router.route("/pay/buy_rose_dialog")
            .addParameter("title", "ActivityTryst2CP")
            .addParameter("scene", if (view.mData?.game_level == 1) "game_heart" else "game_arrow")
            .build()
        view.reportShowPayDialog(view.mData?.game_id)
    }
}
