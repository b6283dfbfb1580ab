/*
 * Shows a reward card over a background image sized 360 by 240 dp, and shows the red-envelope row
 * only when its amount is positive. checkShowReward drives it: null input hides the card, and any
 * other input shows it. A positive amount also schedules an automatic hide after 3000 ms. A
 * counter bumped on every call lets a delayed hide act only if no later call came in. Tapping the
 * red-envelope area hides the card.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.RewardDetailBean
import com.cydanix.dranolor.dranolor_api.databinding.HeartQuickMatchRewardViewBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.config.bean.AppConfiguration

class PublicLiveHeartQuickRewardView : ConstraintLayout {
    private var mBinding: HeartQuickMatchRewardViewBinding? = null
    private var mAppConfig: AppConfiguration? = null
    private var mSelfInfo: Member? = null
    /**
     * Incremented on each checkShowReward call. A pending delayed hide compares the value it
     * captured with this one and does nothing if they differ.
     */
    private var mHideToken = 0

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        mBinding = HeartQuickMatchRewardViewBinding.inflate(LayoutInflater.from(context), this, true)
        mAppConfig = ConfigManager.getModuleConfig().get() as AppConfiguration
        mSelfInfo = AuthManager.getMemberManager().getCurrentMember()
        ImageLoader.loadResourceSizedWithDefaults(
            mBinding?.ivBackground,
            DrawableIds.reward_background,
            ViewUtils.dpToPx(360),
            ViewUtils.dpToPx(240)
        )
    }

    fun checkShowReward(rewardDetailBean: RewardDetailBean?) {
        // Bumped before the null check so a null call also cancels an earlier pending hide. For
        // example, call 1 captures 1 and call 2 raises it to 2, so call 1's hide is skipped.
        val hideToken = ++mHideToken
        if (rewardDetailBean == null) {
            isVisible = false
            return
        }
        isVisible = true
        mBinding?.layoutRedEnvelope?.isVisible = true
        mBinding?.layoutContent?.isVisible = true
        if (rewardDetailBean.red_envelope > 0) {
            mBinding?.tvRedEnvelope?.text = LocaleManager.getFormattedString(StringRes2.red_envelope_reward, rewardDetailBean.red_envelope)
            // Hide the whole view after 3 seconds
            ThreadUtils.runOnMainDelayed(3000) { if (hideToken == mHideToken) isVisible = false }
        } else {
            mBinding?.layoutRedEnvelope?.isVisible = false
        }
        mBinding?.layoutRedEnvelope?.setOnClickListener {
            isVisible = false
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
