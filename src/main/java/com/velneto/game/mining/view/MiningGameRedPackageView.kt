/*
 * The top-right balance and withdraw entry of the mining game. updateTopRight writes either the
 * mineral count or the red-packet points as currency, and routes root taps to onClickWithdraw.
 * That method either opens the half-screen withdraw dialog during the withdraw strong guide or
 * routes to the red-packet page, then notifies onClickWithdrawListener. checkShowStrongGuide
 * watches the active config and shows the WITHDRAW_V2 guide overlay on this view once the earlier
 * guide steps are done. destroy cancels the view's own scope.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.router2.Router
import app.util5.NumberFormatter
import app.utils.sound.AnalyticsTracker2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameIncludeTopRightBinding
import config.isAdsReviewNotActive
import guide.StrongGuideManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class MiningGameRedPackageView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    var binding: ViewMiningGameIncludeTopRightBinding =
        ViewMiningGameIncludeTopRightBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Owned by this view and cancelled by destroy; a cancelled MainScope cannot start new
     * coroutines.
     */
    var scope: CoroutineScope = MainScope()

    init {
        // Shows zero in currency form until the first updateTopRight call.
        binding.amount.text = MoneyUtil.formatWithCurrency(0)
    }

    @SuppressLint("SetTextI18n")
    fun updateTopRight(bean: MiningGameInfoBean) {
        ViewUtils.setShown(binding.withdraw, MiningGameInfoBean.isEnabled())
        val pts = bean.miningAsset.redPacketPoints
        // When this check holds, the amount is the mineral count with suffix formatting; otherwise
        // it is the red-packet points as currency, and pts is read only for that branch.
        if (DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()){
            binding.amount.text = NumberFormatter.formatWithSuffix(bean.miningAsset.mineralNum)
        }else{
            binding.amount.text = MoneyUtil.formatWithCurrency(pts)
        }

        // Re-registered on every update, replacing the previous handler.
        binding.root.setOnNoDoubleClickListener(onClick = { onClickWithdraw(it) })
    }

    /**
     * The guide path applies when the withdraw-v2 guide is flagged and its show was remembered. It
     * always records the WITHDRAW_V2 click, opens the dialog only if the feature is enabled, and
     * then returns without routing. Outside the guide, nothing happens when the feature is
     * disabled.
     */
    fun onClickWithdraw(it: View?) {
        // 强引导逻辑
        if (StrongGuideManager.shouldShowWithdrawV2 && StrongGuideManager.isShowRemembered(StrongGuideManager.GuideType.GUIDE_FROM_WITHDRAW_V2)) {
            // 记录点击
            StrongGuideManager.rememberClickIfShown(StrongGuideManager.GuideType.WITHDRAW_V2)
            // 跳转半屏
            if (MiningGameInfoBean.isEnabled()) {
                StrongGuideManager.openHalfWithdrawDialog()
                onClickWithdrawListener?.onClick(it)
            }
            return
        }
        if (MiningGameInfoBean.isEnabled()) {
            Router.route("/page/my/red_packet").navigate()
            onClickWithdrawListener?.onClick(it)
        }
    }

    /**
     * Called after the dialog opens or the page is routed; null means no callback.
     */
    var onClickWithdrawListener: OnClickListener? =null


    // 强引导检查与弹窗展示
    fun checkShowStrongGuide(bean: MiningGameInfoBean) {
        // The callback can run on each config emission, and each run repeats the check. The guide
        // shows only if CLAIM and UPGRADE_1 clicks and the GUIDE_FROM_WITHDRAW_V2 show are
        // remembered and no WITHDRAW_V2 click is. Once that click is remembered, later emissions
        // stop showing it.
        ConfigManager.getActiveConfigPref().subscribe { config: AppConfiguration? ->
            if (!StrongGuideManager.isAbWithdrawV2()) return@subscribe
            val claimClicked = StrongGuideManager.isClickRemembered(StrongGuideManager.GuideType.CLAIM)
            val upgrade1Clicked = StrongGuideManager.isClickRemembered(StrongGuideManager.GuideType.UPGRADE_1)
            val withdrawV2Clicked = StrongGuideManager.isClickRemembered(StrongGuideManager.GuideType.WITHDRAW_V2)
            val showWithdrawV2Guide = StrongGuideManager.isShowRemembered(StrongGuideManager.GuideType.GUIDE_FROM_WITHDRAW_V2)
            if (claimClicked && upgrade1Clicked && showWithdrawV2Guide && !withdrawV2Clicked) {
                showStrongGuide(bean)
            }
        }
    }

    fun destroy() {
        scope.cancel()
    }

    /**
     * 展示新手引导
     */
    fun showStrongGuide(bean: MiningGameInfoBean) {
        // Avoids stacking a second overlay when WITHDRAW_V2 is already the current guide.
        if (StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.WITHDRAW_V2)) return

        StrongGuideManager.showGuide(
            context,
            binding.root,
            StrongGuideManager.GuideType.WITHDRAW_V2,
            ViewUtils.dp(30)
        ) {
            // A tap on the guide goes through the same withdraw logic as a normal tap and then
            // sends tracking events; "5" marks the tap.
            onClickWithdraw(binding.root)
            AnalyticsTracker2.trackGuideElement("mining_game_guide_withdraw_v2")
            AnalyticsTracker2.trackGuideClick("5")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The check runs again because showGuide may not have made WITHDRAW_V2 current. The hand
        // and tips animations need that, and they are skipped if the referenced guide view is
        // gone. "4" marks the show.
        if (StrongGuideManager.isCurrentGuide(StrongGuideManager.GuideType.WITHDRAW_V2)) {
            StrongGuideManager.guideViewRef?.get()?.showHandAnim(
                binding.root,
                ViewUtils.dp(0),
                ViewUtils.dp(-20)
            )

            StrongGuideManager.guideViewRef?.get()?.showTipsAnim(
                binding.root,
                LocaleManager.getString2(MiningStrings.withdrawGuideTips),
                MoneyUtil.formatWithCurrency(10),
                ViewUtils.dp(-10),
                ViewUtils.dp(20),
                tipsBgShowType = MiningGameStrongGuideFullScreenView.TipsBgShowType.BOTTOM_CENTER
            )

            AnalyticsTracker2.trackGuideContent("mining_game_guide_withdraw_v2")
            AnalyticsTracker2.trackGuideClick("4")
        }
    }
}
