/*
 * Holds navigation bar settings as a JsonBean: background color, title and title color, plus left
 * and right icons and texts, each with a normal and a change color.
 */
package com.alrivio.feature.webview.bean

import com.alrivio.core.common.bean.JsonBean

class WebNavData : JsonBean() {
    var bgColor: String? = null
    var leftIcon: String? = null
    var leftIconNormalColor: String? = null
    var leftIconChangeColor: String? = null
    var leftText: String? = null
    var leftTextNormalColor: String? = null
    var leftTextChangeColor: String? = null
    var rightIcon: String? = null
    var rightIconNormalColor: String? = null
    var rightIconChangeColor: String? = null
    var rightText: String? = null
    var rightTextNormalColor: String? = null
    var rightTextChangeColor: String? = null
    var title: String? = null
    var titleColor: String? = null
    /**
     * Defaults to true, while every other field here defaults to null.
     */
    var isLeftBack: Boolean = true

    var leftTextJs: String? = null
    var rightTextJs: String? = null
}
