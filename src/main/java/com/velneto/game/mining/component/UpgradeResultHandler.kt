/*
 * Function object taking an upgrade success flag: true shows the miner level-up guide, false
 * refreshes the mining repository and then tries to show the withdraw guide.
 */
package com.velneto.game.mining.component

/**
 * 依結果處理:成功 → 顯示礦工升級引導;否則 → 重整資料並檢查提領引導。
 */
class UpgradeResultHandler(
    private val component: MiningGameComponent,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            component.dispatchShowMinerLevelUpGuide()
        } else {
            component.getMiningRepository().refresh()
            component.getWithdrawWeakGuideComponent().tryShowGuide()
        }
    }
}
