/*
 * Throttles clicks. onClick forwards to onNoDoubleClick only when more than the minimum delay has
 * passed since the last accepted click. It can show a toast for rejected clicks, and it reports
 * every click, accepted or not, to the Sensors analytics helper.
 */
package com.alrivio.core.common.listeners

import android.text.TextUtils
import android.view.View
import app.common2.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class NoDoubleClickListener(minClickDelayTime: Long? = 1000L) : View.OnClickListener {

    /**
     * A null delay leaves this at 0, so any click in a later millisecond is accepted.
     */
    private var MIN_CLICK_DELAY_TIME = 0L
    private var lastClickTime: Long = 0
    private var toastDesc: String? = null
    init {
        minClickDelayTime?.run {
            MIN_CLICK_DELAY_TIME = this
        }
    }

    constructor(minClickDelayTime: Long? = 1000L, toastDesc: String?) : this(minClickDelayTime) {
        this.toastDesc = toastDesc
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With a delay of 1000 and the last accepted click at 5000, a click at 5800 is rejected
        // and one at 6001 passes. A rejected click does not move lastClickTime.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }else{
            //两次快速点击 弹toast提示
            if(!TextUtils.isEmpty(toastDesc)) {
                ToastUtils.showTextToast(toastDesc)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    abstract fun onNoDoubleClick(v: View?)
}
