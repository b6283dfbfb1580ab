/*
 * Shows a farm billboard with total load capacity as the title, the mine level, a countdown, and a
 * combined bonus percentage whose text and icon open a breakdown popup. update fills all of these
 * from one MiningGameInfoBean and hands the remaining seconds to the embedded countdown view. The
 * popup is created on the first update and then reused, and its three rates are refreshed on every
 * call.
 */
package com.velneto.game.mining.view

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewFarmGameBillboardBinding
import app.util5.NumberFormatter
import app.locale2.LocaleManager
import notification.NotificationChannelInfo
import notification.NotificationHelper

class FarmGameBillboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with this view as parent and attached immediately, so the child views exist as soon
     * as the constructor finishes.
     */
    val binding = ViewFarmGameBillboardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created lazily by update and kept for the life of the view, so both click listeners toggle
     * the same popup instance.
     */
    private var rateDetailPopup: FarmGameRateDetailPopup? = null

    companion object {
        private const val TAG = "FarmGameFarmlandView"
    }
    /**
     * Passes the scope and seconds unchanged to the countdown child view.
     */
    fun updateCountDown(scope: CoroutineScope, remainSeconds: Long) {
        binding.countdownView.updateCountDown(scope, remainSeconds)
    }

    fun update(scope: CoroutineScope, bean: MiningGameInfoBean, isMicOn: Boolean) {
        // The title is the full capacity, the base maximum plus the extra load, formatted with a
        // magnitude suffix.
        binding.titleText.text = NumberFormatter.formatWithSuffix(bean.miningData.loadCapMax + bean.miningData.extraLoad)
        updateCountDown(scope, bean.miningData.remainSeconds)
        binding.valueText.text = LocaleManager.getFormattedString(MiningStrings.mineLevelFormat, bean.currentMineLevel())
        // Each bonus counts only while its condition holds: the push bonus needs the subscribe
        // notification channel enabled, the live bonus needs the mic on, and the pair bonus needs
        // a member with a non-empty id.
        val pushAddRate = if (NotificationHelper.isChannelEnabled(NotificationChannelInfo.subscribeChannel.id)) bean.miningData.pushAddRate else 0L
        val liveAddRate = if (isMicOn) bean.miningData.liveAddRate else 0L
        // A null or empty member id gives 0 even when a value is present, and an id with a null
        // value also falls back to 0.
        val cpAddRate = if (bean.cpMember?.id.isNullOrEmpty()) 0L else (bean.cpMember?.value ?: 0L)
        // Example: push 5, live 10 and no member give 15, so the text reads "+15%". When the sum
        // is 0 the text is still set to "+0%", but it and the icon are hidden.
        val farmRate = pushAddRate + liveAddRate + cpAddRate
        binding.descText.text = "+$farmRate%"
        ViewUtils.setVisible(binding.iconImage, farmRate > 0)
        ViewUtils.setVisible(binding.descText, farmRate > 0)
        
        // 初始化或更新弹框数据
        if (rateDetailPopup == null) {
            rateDetailPopup = FarmGameRateDetailPopup(context)
        }
        // The popup gets the already gated values, so a source that is switched off shows as 0
        // there too.
        rateDetailPopup?.updateData(
            micOnRate = liveAddRate,
            pushRate = pushAddRate,
            cpRate = cpAddRate
        )
        
        // 同时给 tvAddRate 和 ivRate 绑定点击事件
        binding.descText.setOnNoDoubleClickListener {
            rateDetailPopup?.let { popup ->
                if (!popup.isShowing) {
                    popup.showBelow(binding.iconImage)
                } else {
                    popup.dismiss()
                }
            }
        }
        binding.iconImage.setOnNoDoubleClickListener {
            rateDetailPopup?.let { popup ->
                if (!popup.isShowing) {
                    popup.showBelow(binding.iconImage)
                } else {
                    popup.dismiss()
                }
            }
        }
    }
}
