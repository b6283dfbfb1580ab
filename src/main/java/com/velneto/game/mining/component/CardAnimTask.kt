/*
 * Flies the upgrade result's card image to the view the root component provides, waiting first
 * when equipment pieces are also present so the card comes after the equipment animation.
 */
package com.velneto.game.mining.component

import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import app.gift3.ViewLocationHelper
import kotlinx.coroutines.delay

/**
 * 有裝備碎片時延遲 600ms 後顯示卡片(在裝備之後)。
 */
class CardAnimTask(
    private val upgradeResult: MiningGameUpgradeResultBean,
    private val component: MiningGameRootComponent,
    private val anim: ViewLocationHelper.ViewLocationData,
) {
    suspend operator fun invoke() {
        // With no card URL there is nothing to show, so the task ends at once.
        val cardUrl = upgradeResult.card_url ?: return
        if (!upgradeResult.equipmentPieces.isNullOrEmpty()) {
            // This 600 ms wait is skipped when the piece list is null or empty.
            delay(600)
        }
        // The card flies to the view the page provides, as in cardAnimCoroutine.
        component.whackMoleViewProvider?.invoke()?.let { endView ->
            component.inGameAnimComponent.playFlyAnimationIfAttached(cardUrl, anim, endView)
        }
    }
}
