/*
 * Flow collector that shows the mineral count of each emitted mining info in the fragment's mine
 * text.
 */
package com.velneto.relation.fragment

import kotlinx.coroutines.flow.FlowCollector
import app.util5.NumberFormatter
import com.velneto.game.mining.bean.MiningGameInfoBean

// 内部收集器定义
internal class MiningInfoCollector(
    private val fragment: PlaymateFragment
) : FlowCollector<MiningGameInfoBean?> {
    override suspend fun emit(value: MiningGameInfoBean?) {
        // Null emissions are skipped, so the last shown value stays.
        value?.let {
            fragment.mBinding?.topLayout?.mineImageText?.valueView?.text = NumberFormatter.formatWithSuffix(it.miningAsset.mineralNum)
        }
    }
}
