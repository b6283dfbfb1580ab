/*
 * Waits 1.5 seconds, then builds a webview dialog route whose url parameter is the configured star
 * anchor task URL.
 */
package com.cydanix.dranolor.dranolor_api

import app.config2.ConfigManager as CacheUtils
import kotlinx.coroutines.delay
import app.router2.Router

/**
 * 延迟后打开明星主播任务面板
 */
suspend fun PublicLiveFragment.checkOpenStarTaskPanel() {
    delay(1500)
    val configuration = CacheUtils.getActiveConfigPref().get()
    // If the config or its h5_common_cfg is null, the url parameter is null.
    val commonCfg = configuration?.h5_common_cfg
    Router.route("/webview_dialog")
        .addParameter("url", commonCfg?.starAnchorTaskUrl)
        .build()

}
