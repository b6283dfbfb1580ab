/*
 * Groups one named page's configured buttons, texts and images; each list may be null rather than
 * empty.
 */
package com.alrivio.core.uikit.view.configure_ui.bean

import com.alrivio.core.common.bean.JsonBean

class ConfigurePageInfo : JsonBean() {
    var page_name: String? = null

    var buttons: List<ConfigureButtonInfo>? = null

    var texts: List<ConfigureTextInfo>? = null

    var images : List<ConfigureImageInfo>? = null

}
