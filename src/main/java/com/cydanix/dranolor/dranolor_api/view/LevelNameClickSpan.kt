/*
 * Text span that passes its color to TextStyleSpan and overrides onClick.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.text.span.TextStyleSpan

class LevelNameClickSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {
    }
}
