/*
 * Click function that opens the URL given at construction in /webview, with the title bar set from
 * the active config.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.feature.config.bean.AppConfiguration

class OpenWebViewListener(private val url :String):(View)->Unit {

    override fun invoke(v:View) {
        val configurationEntity = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val h5Cfg = configurationEntity?.h5_common_cfg
        // showBar is null when the config or h5_common_cfg is missing, and that null goes to the
        // route unchanged.
        val showBar = h5Cfg?.coinAgentWebShowBar
        Router.route("/webview")
            .addParameter("url", url)
            .addParameter("show_title_bar", showBar)
            .build()

    }
}
