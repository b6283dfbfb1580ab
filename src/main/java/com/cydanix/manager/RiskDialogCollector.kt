/*
 * Maps a RiskRefundPopMsgBean onto RiskControlData and asks NavigationManager to show a
 * RiskControlDialog with fixed display options. A null bean shows nothing.
 */
package com.cydanix.manager

import com.cydanix.feature.common.bean.bean.risk.RiskRefundPopMsgBean
import com.cydanix.member.common.dialog.RiskControlDialog
import com.cydanix.member.common.dialog.RiskControlDialog.RiskControlData
import com.cydanix.member.common.dialog.RiskControlDialog.RiskLevel
import app.dialog2.IdleTimer as DialogOptions
import app.navigation2.NavigationManager

/**
 * 显示风控退款弹窗
 */
object RiskDialogCollector {

    suspend fun showRiskDialog(bean: RiskRefundPopMsgBean?) {
        if (bean != null) {
            // Levels 1 to 3 map directly, and any other value falls back to LEVEL_1. For example,
            // 2 gives LEVEL_2, while 0 or 5 gives LEVEL_1.
            val warnLevel = when (bean.warnLevel) {
                1 -> RiskLevel.LEVEL_1
                2 -> RiskLevel.LEVEL_2
                3 -> RiskLevel.LEVEL_3
                else -> RiskLevel.LEVEL_1
            }
            // An empty title or subtitle becomes null through ifEmpty, so the dialog receives null
            // instead of an empty string.
            val riskData = RiskControlData(
                riskLevel = warnLevel,
                restrictions = bean.warnTips,
                title = bean.title.ifEmpty { null },
                description = bean.subtitle.ifEmpty { null }
            )
            val options = DialogOptions()
            options.priority = 0
            options.limit = 100
            NavigationManager.showDialog(
                RiskControlDialog.newInstance(riskData),
                dialogShowConfig = options
            )
        }
    }
}
