/*
 * Double-tap-guarded click handler that sends a female member to a star application web page,
 * taking its URL from the active config when set.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import resid.secondary.StringRes2
import user.role.MemberRole

class NotifyItemViewClickListener :NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        val member = AuthManager.getMemberManager().member
        // A member who is not female gets no response at all.
        if (!member.isFemale) {
            return
        }
        // A FAMILY_HOST gets a toast and is not routed.
        if (member.memberRole() == MemberRole.FAMILY_HOST) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes2.hostToastRes))
            return
        } else {
            // The config, its h5_common_cfg and becomeStarUrl may each be null; the safe calls
            // turn any gap into a null url.
            var configurationEntity = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            var map = configurationEntity?.h5_common_cfg
            var url = map?.becomeStarUrl
            // When isNullish reports the configured url missing, a built-in page is chosen by
            // AppState.isTestEnv().
            if (url.isNullish()) {
                url = if (AppState.isTestEnv())
                    "https://h5-test.sample.example/webview/page/social/view/female_star/index.html?showTopBar=0"
                else
                    "https://h5.sample.example/webview/page/social/view/female_star/index.html?showTopBar=0"

            }

            // The title bar is hidden, matching the showTopBar=0 query in the built-in URLs.
            Router.route("/webview")
                .addParameter("url", url)
                .addParameter("show_title_bar", false)
                .build()
        }

    }
}
