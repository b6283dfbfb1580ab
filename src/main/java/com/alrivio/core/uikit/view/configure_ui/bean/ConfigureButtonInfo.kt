/*
 * Holds one keyed button's configured label and its text and background colors as strings; every
 * field may be null.
 */
package com.alrivio.core.uikit.view.configure_ui.bean

import com.alrivio.core.common.bean.JsonBean

class ConfigureButtonInfo : JsonBean() {
    /**
     * 页面中控键的唯一组件标识
     */
    var key: String? = null

    /**
     * 组件内容
     */
    var content: String? = null

    /**
     * #FFFFFF格式背景颜色
     */
    var bgcolor: String? = null

    /**
     * #FFFFFF格式字体颜色
     */
    var color: String? = null

}
