/*
 * Passes the given colour to its parent span; a tap on the span does nothing except report the
 * tapped view to the analytics auto-track helper.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.text.span.TextStyleSpan

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ColorClickableSpan(color: Int) : TextStyleSpan(color) {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

}
