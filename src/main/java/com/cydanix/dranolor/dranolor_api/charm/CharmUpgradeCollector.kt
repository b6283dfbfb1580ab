/*
 * Receives parsed charm upgrade messages and queues the upgrade dialog through NavigationManager
 * when a message concerns the signed-in member or is marked for everyone. Because this is a single
 * object, every flow collecting into it shares it.
 */
package com.cydanix.dranolor.dranolor_api.charm

import app.auth5.AuthManager
import com.cydanix.feature.common.bean.bean.CharmValueUpgradeMsgBean
import app.dialog2.IdleTimer
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.NavigationManager

object CharmUpgradeCollector : FlowCollector<CharmValueUpgradeMsgBean?> {

    override suspend fun emit(value: CharmValueUpgradeMsgBean?) {
        // 处理消息
        handleUpgradeMessage(value)
    }

    /**
     * 处理魅力值升级消息
     */
    private fun handleUpgradeMessage(
        message: CharmValueUpgradeMsgBean?,
    ) {

        message?.let {

            it.charm_info?.run {

                // A null message or null charm_info is dropped silently; another member's upgrade
                // is shown only when isAllShow is true.
                if (id == AuthManager.memberManager.getCurrentMember().id || isAllShow) {

                    // 该消息是自己或者全员消息
                    // 显示魅力值升级动画页面
                    NavigationManager.showDialog(
                        CharmValueUpgradeDialog.newInstance(this),
                        dialogShowConfig = IdleTimer().apply { priority = 2 }
                    )
                }
            }

        }
    }
}
