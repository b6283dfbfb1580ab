/*
 * Throttles clicks: onClick forwards to the subclass's onNoDoubleClick only when more than the
 * minimum delay has passed since the last forwarded click, and otherwise shows the optional toast
 * text. Every click, forwarded or not, is reported to the Sensors Data tracker.
 */
package com.alrivio.core.uikit.emoji.utils

import android.text.TextUtils
import android.view.View

import app.common2.ToastUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 描述: 防止按钮重复点击
 *
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0L
    /**
     * This stays 0 when a null delay is passed, so only clicks in the same millisecond as the last
     * forwarded one are dropped.
     */
    private var MIN_CLICK_DELAY_TIME: Long = 0
    private var toastDesc: String? = null

    constructor(minClickDelayTime: Long? = 1000L) {
        if (minClickDelayTime != null) {
            MIN_CLICK_DELAY_TIME = minClickDelayTime
        }
    }

    constructor(minClickDelayTime: Long? = 1000L, toastDesc: String?) {
        if (minClickDelayTime != null) {
            MIN_CLICK_DELAY_TIME = minClickDelayTime
        }
        this.toastDesc = toastDesc
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // For example, with a 1000 ms delay, clicks at 0 and 600 forward only the first, while a
        // click at 1100 is forwarded, because the window counts from the last forwarded click.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        } else {
            if (!TextUtils.isEmpty(toastDesc)) {
                ToastUtils.showTextToast(toastDesc)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    abstract fun onNoDoubleClick(v: View?)
}
