/*
 * Decides whether a moment card should be shown in live-stream style, and hides the live animation
 * view. Both checks need a non-null member who is currently living and is not the logged-in user.
 */
package app.floatanim

import android.view.View
import app.auth5.AuthManager
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.core.uikit.view.UiKitLiveVideoSvgView
import com.alrivio.feature.moment.common.bean.Moment

/**
 * 动态卡片上直播相关辅助工具类
 */
object MomentLiveHelper {

    /**
     * 判断该动态是否表现为直播形式
     *
     * @param model  动态类型
     * @param moment 该动态
     * @return 是否直播
     */
    fun isLiveRecommendation(model: MomentCardView.PageModel?, moment: Moment?): Boolean {
        // Also requires the page model to be recommend or close-friend, compared by identity. Any
        // other model, or null, returns false.
        return (model === MomentCardView.PageModel.RECOMMEND_MOMENT
                || model === MomentCardView.PageModel.CLOSE_FRIEND_MOMENT)
                && moment != null && moment.member != null && moment.member.getMemberIsLiving() &&
                moment.member?.id != AuthManager.getUserId()
    }

    fun isLiveMoment(moment: Moment?): Boolean {
        // Same member checks as above, without any page-model condition.
        return moment != null && moment.member != null && moment.member.getMemberIsLiving() &&
                moment.member?.id != AuthManager.getUserId()
    }

    /**
     * 隐藏直播样式
     *
     * @param svgaView svg 视图
     */
    fun hideSvgaView(svgaView: UiKitLiveVideoSvgView?) {
        // A null view is ignored.
        if (svgaView != null) {
            svgaView.visibility = View.GONE
        }
    }
}
