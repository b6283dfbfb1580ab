/*
 * Picks one recharge follow-up for a single bean, either a route or a dialog, and suspends the
 * caller for the pause in both branches.
 */
package com.cydanix.manager

import com.cydanix.feature.common.bean.bean.fr.CoinRechargeBean
import com.velneto.fr.v2.dialog.CoinRechargeV2Dialog
import kotlinx.coroutines.delay
import app.router2.Router

/**
 * 氪金弹窗显示
 */
object CoinRechargeDialogShower {

    /**
     * 展示充值相关弹窗，等待500ms后处理
     *
     * - 首次充值 CoinRechargeBean.firstCharge：跳转首充页
     * - 金额补充 CoinRechargeBean.diffAmount > 0：显示 CoinRechargeV2Dialog
     */
    suspend fun showRechargeDialog(bean: CoinRechargeBean?) {
        when {
            bean?.firstCharge == true -> {
                delay(500)
                Router.route("/page/first/recharge").result()
            }
            else -> {
                delay(500)
                // A null bean also lands here because bean?.firstCharge is then null, so it still
                // waits and then shows nothing, as does a diffAmount of zero or below.
                if (bean != null && bean.diffAmount > 0) {
                    CoinRechargeV2Dialog.show(bean)
                }
            }
        }
    }

}
