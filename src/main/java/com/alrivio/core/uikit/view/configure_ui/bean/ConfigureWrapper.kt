/*
 * Wraps the list of page configurations under result, which stays null until it is set.
 */
package com.alrivio.core.uikit.view.configure_ui.bean

import com.alrivio.core.common.bean.JsonBean

class ConfigureWrapper : JsonBean() {
    var result: List<ConfigurePageInfo>? = null
}
