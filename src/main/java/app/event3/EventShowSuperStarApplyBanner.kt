package app.event3

import com.cydanix.view.notifybanner.SuperStarApplyNotifyTopBannerView

/**
 * 申请 日播神星 的顶部提示
 */
data class EventShowSuperStarApplyBanner(
    val status: Int = 0,
    val bannerType: SuperStarApplyNotifyTopBannerView.BannerType = SuperStarApplyNotifyTopBannerView.BannerType.SUPERSTAR,
)
