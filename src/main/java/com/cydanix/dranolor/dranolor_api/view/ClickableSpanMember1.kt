/*
 * Colors a run of text through TextStyleSpan and overrides onClick with an empty body.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.text.span.TextStyleSpan

/**
 * 绑定text中昵称显示的span，点击无操作
 */
class ClickableSpanMember1(color: Int) : TextStyleSpan(color) {

    override fun onClick(widget: View) {
    }
}
