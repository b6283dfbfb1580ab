/*
 * Hosts the mining game screen: it inflates the layout, centers the horizontal farm scroll after
 * the first layout pass and loads the farm background at the size given in its layout params. It
 * acts as a facade: update pushes a MiningGameInfoBean to the top bar, the guide check, the CP
 * view and the mine area, and the listener setters hand clicks out to child views. The last bean
 * is kept so that updateRiskManagement can re-render when the global risk flag changes.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameBinding
import app.image2.ImageLoader
import kotlinx.coroutines.CoroutineScope

class MiningGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding: ViewMiningGameBinding
    private var data: MiningGameInfoBean? = null

    init {
        binding = ViewMiningGameBinding.inflate(LayoutInflater.from(context), this, true)

        // Lets child views draw past this layout's bounds.
        clipChildren = false

        // Posted so that the widths are measured first; for example, a farm 1600 px wide in a
        // scroll view 1080 px wide scrolls to x = 260, which centers the farm.
        post {
            val bottomCenterX = (binding.includeFarm.root.width - binding.scrollView.width) / 2
            binding.scrollView.scrollTo(bottomCenterX, 0)
        }

        // Decodes the background at the width and height from its layout params rather than at the
        // source size.
        val params = binding.includeFarm.farmGameBg.layoutParams
        ImageLoader.loadResourceSized(
            binding.includeFarm.farmGameBg,
            MiningDrawables.mining_farm_game_bg,
            overrideWidth = params.width,
            overrideHeight = params.height,
        )
    }

    private fun updateCpView(
        owner: LifecycleOwner, bean: MiningGameInfoBean
    ) {
        // With no CP member id (null or empty), the locked CP view is shown and the tips text
        // opens it; otherwise the tips listener is cleared.
        if (bean.cpMember?.id.isNullOrEmpty()) {
            binding.includeFarm.cpView.update(owner, MiningGameCpView.CpViewType.CpLockType, bean, false)
            binding.includeFarm.cpTips.setOnNoDoubleClickListener {
                binding.includeFarm.cpView.onClickCpView()
            }
        } else {
            binding.includeFarm.cpView.update(owner, MiningGameCpView.CpViewType.CpUnlockType, bean, false)
            binding.includeFarm.cpTips.setOnClickListener(null)
        }
    }

    fun destroy() {
        binding.includeTop.topView.destroy()
        binding.includeFarm.cpView.destroy()
    }

    fun onClickClaimBefore() {
        binding.layoutMapArea.farmlandView.onClickClaimBefore()
    }

    fun setOnClickClaimListener(listener: OnClickListener) {
        binding.layoutMapArea.farmlandView.onClickClaimListener = listener
    }

    /**
     * The same listener goes to the upgrade view, the upgrade entry view and the cultivate view.
     */
    fun setOnClickUpgradeListener(listener: OnClickListener) {
        binding.includeTop.upgradeView.setOnClickUpgradeListener(listener)
        binding.includeTop.upgradeEntryView.setOnClickUpgradeListener(listener)
        binding.layoutFix.cultivateView.onClickUpgradeListener = listener
    }

    fun setOnClickWithdraw(onClickWithdraw: OnClickListener) {
        binding.includeTop.topView.onClickWithdrawListener = onClickWithdraw
    }

    fun update(
        owner: LifecycleOwner,
        scope: CoroutineScope,
        bean: MiningGameInfoBean?,
        isMicOn: Boolean = false,
    ) {
        // Stored before the null check, so a null bean also replaces the bean that
        // updateRiskManagement re-renders later.
        data = bean
        if (bean == null) {
            return
        }
        binding.includeTop.topView.updateTopRight(bean)

        binding.includeTop.topView.checkShowStrongGuide(bean)

        updateCpView(owner, bean)

        binding.includeFarm.mineAreaView.update(scope, bean, isMicOn = isMicOn)
    }

    fun updateCountDown(scope: CoroutineScope, remainSeconds: Long) {
        binding.includeFarm.mineAreaView.updateCountDown(scope, remainSeconds)
    }

    fun updateRiskManagement(owner: LifecycleOwner, scope: CoroutineScope, isRiskClose: Boolean) {
        // Re-renders only when the flag actually changes; for example, if the stored flag is false
        // and true arrives, it is set and update runs with the last bean, while a repeated true
        // does nothing.
        if (isRiskClose != MiningGameInfoBean.isRiskManagementClose()) {
            MiningGameInfoBean.setRiskManagementClose(isRiskClose)
            update(owner, scope, data)
        }
    }

    companion object {
        private const val TAG = "MiningGameView"
    }
}
