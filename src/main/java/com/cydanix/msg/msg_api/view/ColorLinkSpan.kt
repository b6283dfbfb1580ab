/*
 * Colors a stretch of text through TextStyleSpan; tapping it does nothing except report the tapped
 * view to the Sensors Data click tracker.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import app.text.span.TextStyleSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ColorLinkSpan(color: Int) : TextStyleSpan(color, false) {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
