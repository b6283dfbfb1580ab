/*
 * Click listener that passes a tap to onNoDoubleClick only when more than the minimum delay has
 * passed since the last accepted tap. The delay is 1000 ms by default, and passing null leaves it
 * at 0. A rejected tap shows the optional toast text instead.
 */
package com.cydanix.member.common.utils

import android.text.TextUtils
import android.view.View
import app.common2.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 防重复点击监听
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var MIN_CLICK_DELAY_TIME: Long = 0
    private var toastDesc: String? = null

    constructor(minClickDelayTime: Long? = 1000) {
        minClickDelayTime?.let {
            MIN_CLICK_DELAY_TIME = it
        }
    }

    constructor(minClickDelayTime: Long? = 1000, toastDesc: String?) {
        minClickDelayTime?.let {
            MIN_CLICK_DELAY_TIME = it
        }
        this.toastDesc = toastDesc
    }

    abstract fun onNoDoubleClick(v: View?)

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Time counts from the last accepted tap: with 1000 ms, taps at 5000, 5800 and 6001 are
        // accepted, dropped and accepted. Every tap is still reported to Sensors.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        } else if (!TextUtils.isEmpty(toastDesc)) {
            ToastUtils.showTextToast(toastDesc)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
