/*
 * Compares the player's current mining level with the next one. It shows upgrade progress, the
 * mineral requirement, level icons, crop star counts, output before and after, the upgrade reward,
 * and whether the next level adds farmland. All values are read once from
 * MiningGameRepository.currentMiningInfo when the view is first built, so the dialog does not
 * refresh if that data changes while it is open. The go button closes the dialog and then calls
 * onClickGo, which the caller must set beforehand for the button to do more than close.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cydanix.MoneyUtil
import com.cydanix.setVisible
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.DialogFarmGameUpgradeInstructionBinding
import app.util5.NumberFormatter
import guide.MiningGameRepository
import app.utils.sound.MiningLevelIcons
import app.locale2.LocaleManager
import app.navigation2.NavigationManager

class FarmGameUpgradeInstructionDialog() : BaseDialogFragment() {

    companion object {
        fun create(): FarmGameUpgradeInstructionDialog {
            return FarmGameUpgradeInstructionDialog()
        }
        fun show(childFragmentManager: FragmentManager?): FarmGameUpgradeInstructionDialog {
            return create().also {
                NavigationManager.showDialog(it, childFragmentManager)
            }
        }
    }

    /**
     * Never cleared, so the view and its data are built only on the first onCreateView.
     */
    private var binding: DialogFarmGameUpgradeInstructionBinding ?= null

    /**
     * When left null, the go button only closes the dialog.
     */
    var onClickGo: (()->Unit) ?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogFarmGameUpgradeInstructionBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun dismissAllowingStateLoss() {
        if(isAdded && fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        binding?.run {
            ivClose.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
            }
            initData(this)
        }
    }

    private fun getData() = MiningGameRepository.currentMiningInfo

    /**
     * Only levels 10, 20, 30 and 40 add farmland. For example, at level 19 the next level is 20,
     * so this returns true.
     */
    private fun canAddFarmland(nextLevel: Int): Boolean{
        return intArrayOf(10, 20, 30, 40).contains(nextLevel)
    }

    @SuppressLint("SetTextI18n")
    private fun initData(binding: DialogFarmGameUpgradeInstructionBinding) {
        // 获取当前数据
        val data = getData()
        val curLevel = data.currentMineLevel()
        val needDiamondNum = data.miningData.upgradeNeedMineralNum
        // The cultivate progress is treated as a percentage of the requirement. With 500 needed
        // and progress 40, 500*40/100f is 200, shown as "200/500"; toInt truncates any fraction.
        val showProcess = (needDiamondNum * data.getCultivateProgress() / 100f).toInt()
        binding.run {
            tvCurMineral.text = "$showProcess/$needDiamondNum"
            cultivateProgress.setProgress(data.getCultivateProgress())
            tvNeedMineral.text = LocaleManager.getFormattedString(MiningStrings.upgradeMineralLabel, needDiamondNum)
            tvLevel1.text = LocaleManager.getFormattedString(MiningStrings.levelLabel, curLevel)
            // The next level is always shown as curLevel + 1, with no check against a maximum
            // level.
            tvLevel2.text = LocaleManager.getFormattedString(MiningStrings.levelLabel, curLevel + 1)
            ivIcon1.setImageResource(MiningLevelIcons.levelIcon(curLevel))
            ivIcon2.setImageResource(MiningLevelIcons.levelIcon(curLevel + 1))
            tvCurStar.text = "${data.getCurrentLevelCropStar()}"
            tvNextStar.text = "${data.getNextLevelCropStar()}"

            buttonGo.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
                onClickGo?.invoke()
            }

            // Both rates are multiplied by 3600 before formatting, so a rate of 2 is formatted
            // from 7200.
            tvProduceBefore.text = NumberFormatter.formatWithSuffix(data.miningData.miningRate * 3600)
            tvProduceAfter.text = NumberFormatter.formatWithSuffix(data.miningData.nextLevelMiningRate * 3600)
            tvReward.text = MoneyUtil.formatWithCurrency(data.miningData.upgradeRePacketBonus)

            val showFarmlandAddInfo = canAddFarmland(curLevel + 1)
            goldBar2.setVisible(showFarmlandAddInfo)
            addFarmlandCount.setVisible(showFarmlandAddInfo)
            // When no farmland is added, the views are hidden, so "+0" is set but not visible.
            addFarmlandCount.text = if(showFarmlandAddInfo) "+1" else "+0"
        }
    }
}
