/*
 * Colors a nickname through TextStyleSpan and gives it a click handler with an empty body.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.text.span.TextStyleSpan

class Member1NameSpan(color: Int) : TextStyleSpan(color) {

    override fun onClick(widget: View) {
        // 点击昵称不做处理
    }
}
