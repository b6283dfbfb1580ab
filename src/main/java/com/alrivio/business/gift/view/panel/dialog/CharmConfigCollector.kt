/*
 * Receives each CharmValueUIData emission from CharmFragment's flow and pushes the level list,
 * current charm and current member into the fragment's card adapter. It then moves the ViewPager
 * to the card for the current level and binds the header for that card. The scroll is posted to
 * the ViewPager so that it runs on a later main-thread pass, after the adapter update.
 */
package com.alrivio.business.gift.view.panel.dialog

import kotlinx.coroutines.flow.FlowCollector
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueSubLevelUIInfo
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueUIData

class CharmConfigCollector(private val fragment: CharmFragment) :
    FlowCollector<CharmValueUIData?> {
    override suspend fun emit(value: CharmValueUIData?) {
        onCharmDataUpdated(value)
    }

    private suspend fun onCharmDataUpdated(data: CharmValueUIData?) {
        val levelList = data?.charmClassConfig ?: emptyList()
        fragment.mCharmLevelClassCardAdapter?.updateData(
            levelList,
            data?.currentCharm,
            AuthManager.memberManager.getCurrentMember()
        )

        val targetLevel = data?.currentCharm?.level ?: 0
        // Null data or a level of 0 still updates the adapter but skips scrolling.
        if (targetLevel <= 0 || levelList.isEmpty()) {
            return
        }
        // 查找当前等级在列表中的下标
        val targetIndex = levelList.indexOfFirst { it.level == targetLevel }
        // When the level is not in the list, the index is -1, which falls back to the first card.
        val safeIndex = targetIndex.coerceAtLeast(0)

        fragment.binding?.viewPager?.post {
            scrollToLevel(fragment, safeIndex, levelList)
        }
    }

    companion object {
        private fun scrollToLevel(fragment: CharmFragment, targetIndex: Int, levelList: List<CharmValueSubLevelUIInfo>){
            val viewPager = fragment.binding?.viewPager ?: return
            val currentItemState = viewPager.adapter?.itemCount?:0
            if(currentItemState <= 0){
                return
            }
            // Clamps to the adapter's own count, which can differ from levelList. For example,
            // index 5 with 3 items becomes 2.
            val safeIndex = targetIndex.coerceIn(0, currentItemState - 1)
            viewPager.setCurrentItem(safeIndex, false)
            if (safeIndex in levelList.indices) {
                fragment.bindCharmLevelCardData(levelList[safeIndex])
            }
        }
    }
}
