/*
 * Handles the three actions of the super star apply banner for one event. Apply on a TRAINEE
 * banner submits applyType 0 through the activity. On any other banner type, apply opens the
 * configured apply web page and dismisses the banner. Reject submits applyType 2 and dismiss
 * submits applyType 1, both carrying the event's banner type.
 */
package com.cydanix

import app.common2.AppState
import app.config2.ConfigManager
import app.event3.EventShowSuperStarApplyBanner
import app.router2.Router
import com.cydanix.view.notifybanner.SuperStarApplyNotifyTopBannerView
import com.alrivio.feature.config.bean.AppConfiguration

/**
 * 未来之星操作
 */
internal class SuperStarApplyListener(
    private val event: EventShowSuperStarApplyBanner,
    private val activity: MainActivity,
    private val view: SuperStarApplyNotifyTopBannerView
) : SuperStarApplyNotifyTopBannerView.Listener {
    override fun onApplyClicked() {
        if (event.bannerType == SuperStarApplyNotifyTopBannerView.BannerType.TRAINEE) {
            activity.submitSuperStarApply(
                applyType = 0,
                bannerType = event.bannerType,
            )
        } else {
            // The configured URL is used unless it is null or empty; in that case a built-in page
            // for the test or the live environment is chosen.
            val url = ConfigManager.activeConfigPref.get()
                ?.h5_common_cfg
                ?.superstarApplyUrl
                ?.takeIf { it.isNotEmpty() }
                ?: if (AppState.isTestEnv()) {
                    "https://h5-test.social.example/webview/page/social/view/activity/superstar_sign/index.html?showTopBar=0"
                } else {
                    "https://h5.social.example/webview/page/social/view/activity/superstar_sign/index.html?showTopBar=0"
                }
            Router.route("/webview")
                .addParameter("url", url)
                .build()
            view.dismissWithAnimation()
        }
    }

    override fun onRejectClicked() {
        activity.submitSuperStarApply(
            applyType = 2,
            bannerType = event.bannerType,
        )
    }

    override fun onDismissed() {
        activity.submitSuperStarApply(
            applyType = 1,
            bannerType = event.bannerType,
        )
    }
}
