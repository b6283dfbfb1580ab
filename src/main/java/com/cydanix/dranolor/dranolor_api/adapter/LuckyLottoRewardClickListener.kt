/*
 * Double-click-guarded listener that opens the reward's jump URL in the web-view dialog route; a
 * null URL makes the click a no-op.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.router2.Router
import com.alrivio.business.gift.view.panel.bean.LuckyLottoRewardBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class LuckyLottoRewardClickListener(private val luckyLottoRewardBean: LuckyLottoRewardBean) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        luckyLottoRewardBean.jump_url?.let { jumpUrl ->
            Router.route("/webview_dialog")
                .addParameter("url", jumpUrl)
                .build()
        }
    }
}
