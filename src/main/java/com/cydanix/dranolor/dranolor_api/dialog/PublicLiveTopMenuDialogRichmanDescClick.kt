/*
 * Opens a web view dialog with the richman description page when its view is clicked.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.router2.RouteRequestBuilder
import app.router2.Router
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager

object PublicLiveTopMenuDialogRichmanDescClick : (View) -> Unit {
    override fun invoke(it: View) {
        // The URL is read from the active app configuration; a missing configuration or missing
        // field at any level yields null.
        val url =
                (ConfigManager.getActiveConfigPref()
                        .get() as AppConfiguration?)
                        ?.h5_common_cfg
                        ?.richman_desc_h5
        // A null or empty URL means no route is built.
        if (!url.isNullOrEmpty()) {
            Router.route("/webview_dialog").addParameter("url", url).build()
        }
    }
}
