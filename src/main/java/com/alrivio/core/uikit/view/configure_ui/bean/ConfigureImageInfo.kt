/*
 * Holds one keyed image's normal and active image locations plus width and height as strings;
 * ConfigureImageView treats a blank location as not configured.
 */
package com.alrivio.core.uikit.view.configure_ui.bean

import com.alrivio.core.common.bean.JsonBean

class ConfigureImageInfo : JsonBean() {
    /**
     * 页面中图标中的key组件的唯一组件标识
     */
    var key: String? = null

    /**
     * icon统一配置格式
     */
    var normalImage: String? = null

    /**
     * 按钮的选中图标，Icon统一配置格式
     */
    var activeImage: String? = null

    /**
     * 图标宽度
     */
    var width: String? = null

    /**
     * 图标高度
     */
    var height: String? = null

}
