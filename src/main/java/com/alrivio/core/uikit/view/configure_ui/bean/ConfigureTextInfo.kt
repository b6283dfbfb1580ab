/*
 * Holds one keyed text element's content, colors, font size and bold flag as strings; only bold is
 * non-null, and it defaults to "0" for not bold.
 */
package com.alrivio.core.uikit.view.configure_ui.bean

import com.alrivio.core.common.bean.JsonBean

class ConfigureTextInfo : JsonBean() {

    /**
     * 页面中文字中的key组件的唯一组件标识
     */
    var key: String? = null

    /**
     * 文案内容
     */
    var content: String? = null

    /**
     * 字体颜色，#FFFFFF格式
     */
    var color: String? = null

    /**
     * 背景颜色，#FFFFFF格式
     */
    var bgcolor: String? = null

    /**
     * 字体大小
     */
    var fontSize : String? = null

    /**
     * 是否加粗， 0：不加粗（默认），1：加粗
     */
    var bold : String = "0"

}
