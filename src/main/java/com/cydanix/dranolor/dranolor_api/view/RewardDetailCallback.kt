/*
 * Applies a reward-detail response to the reward section of a PublicLiveHeartQuickMatchView's
 * binding. A missing bean, or a level of 0, hides the section. For type 1, the piglet and points
 * rows show only when their counts are positive, and points also needs a non-nullish image URL.
 * The divider shows only when both rows are visible. Other types leave visibility as it was, but
 * still make a tap hide the section.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import androidx.core.view.isVisible
import app.image2.ImageLoader
import app.locale2.LocaleManager
import network.ApiCall
import app.text.isNullish
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.RewardDetailBean
import com.alrivio.core.common.api.ResponseBaseBean

class RewardDetailCallback(
    private val matchView: PublicLiveHeartQuickMatchView,
    private val type: Int
) : (ApiCall<ResponseBaseBean<RewardDetailBean>>, RewardDetailBean?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<RewardDetailBean>>, bean: RewardDetailBean?) {
        if (bean == null || bean.level == 0) {
            matchView.mBinding?.layoutReward?.isVisible = false
            return
        }

        if (type == 1) {
            matchView.mBinding?.layoutReward?.isVisible = true
            matchView.mBinding?.layoutRewardContent?.isVisible = true

            if (bean.piglet > 0) {
                matchView.mBinding?.layoutPiglet?.isVisible = true
                // Text is the localized label followed by "x" and the count, such as label plus
                // "x3".
                matchView.mBinding?.tvPiglet?.text = LocaleManager.getString(StringRes2.piglet_reward) + "x" + bean.piglet
            } else {
                matchView.mBinding?.layoutPiglet?.isVisible = false
            }

            if (bean.points > 0 && !bean.points_url.isNullish()) {
                matchView.mBinding?.layoutPoints?.isVisible = true
                ImageLoader.loadUrlWithDefaults(matchView.mBinding?.ivPoints, bean.points_url)
                matchView.mBinding?.tvPoints?.text = bean.points.toString() + LocaleManager.getString(StringRes2.points_suffix)
            } else {
                matchView.mBinding?.layoutPoints?.isVisible = false
            }

            matchView.mBinding?.divider?.isVisible = matchView.mBinding?.layoutPiglet?.isVisible == true
                    && matchView.mBinding?.layoutPoints?.isVisible == true

            // Runs after the rows are set, so piglet 0 and points 0 collapse the section even
            // though it was made visible above.
            if (matchView.mBinding?.layoutPiglet?.visibility == View.GONE && matchView.mBinding?.layoutPoints?.visibility == View.GONE) {
                matchView.mBinding?.layoutReward?.isVisible = false
            }
        }

        matchView.mBinding?.layoutReward?.setOnClickListener {
            matchView.mBinding?.layoutReward?.isVisible = false
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
