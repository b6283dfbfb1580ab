/*
 * Single shared throttle: a click counts only if more than minClickDelay ms have passed since the
 * last accepted one. Rejected clicks show tipMessage as a toast when it is non-empty.
 */
package com.alrivio.business.moment.view

import android.text.TextUtils
import app.common2.ToastUtils

object ClickThrottle {

        private var lastClickTime: Long = 0
        private var minClickDelay: Long = 0

        var tipMessage: String? = null


        /**
         * 两次点击间隔超过最小间隔才算有效点击，否则弹出提示
         */
        fun isValidClick(minClickDelayTime: Long?): Boolean {
            // Null keeps the previous delay, for every caller.
            minClickDelayTime?.let { minClickDelay = it }
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > minClickDelay) {
                lastClickTime = currentTime
                return true
            }

            if (!TextUtils.isEmpty(tipMessage)) {
                ToastUtils.showTextToast(tipMessage)
            }
            return false
        }
}
