/*
 * Base AlertDialog that reports popup exposure and on-screen duration through the AnalyticsApi
 * plugin when a subclass enables the AutoTrackAware switches. show() resets the shared duration
 * event and sends a PopupExposeEvent typed with getName(). dismiss() ends the duration event and
 * sends it, titled with the name. Duration reporting needs a non-blank name, so show must run
 * before dismiss for a meaningful timing.
 */
package com.alrivio.core.common.container

import analytics.AnalyticsApi
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.sensorsdata.analytics.android.autotrack.aop.DialogTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import logging.PooledLogger
import options.Alignment
import app.analytics3.AnalyticsSdk
import statistics.DurationEvent
import statistics.PopupExposeEvent
import java.util.concurrent.TimeUnit

open class BaseDialog : AlertDialog,
        AutoTrackAware {
    private val TAG = this.javaClass.simpleName
    private val internalDurationEvent = DurationEvent("screen_stay_duration",
            "duration",
            TimeUnit.SECONDS.toMillis(1))

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId) {
    }

    /**
     * Defaults allow building with only a context; the dialog is then cancelable with no cancel
     * listener.
     */
    constructor(context: Context,
                cancelable: Boolean = true,
                cancelListener: DialogInterface.OnCancelListener? = null)
            : super(context, cancelable, cancelListener) {
    }

    /**
     * Defaults to centered placement; subclasses override it to choose another Alignment.
     */
    open fun dialogPosition(): Alignment = Alignment.CENTER

    override fun dismiss() {
        super.dismiss()
        // The check runs after super.dismiss(), so the event is sent even though the window is
        // already gone.
        if (autoTrackExposeDuration()) {
            val event = getName()
            if (!event.isNullOrBlank()) {
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.run {
                    handleEvent(internalDurationEvent.end().put("title", getName()))
                }

                PooledLogger.get().info(TAG, "dismiss :: track expose duration(BaseDialog) : duration = ${(internalDurationEvent.getDuration())}s")
            }
        }
    }

    @SensorsDataInstrumented
    override fun show() {
        super.show()
        if (autoTrackExposeDuration()) {
            internalDurationEvent.reset()
        }

        // Unlike dismiss, no blank check on the name is made here, so exposure is sent whenever
        // the switch is on.
        if (autoTrackExpose()) {
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.run {
                val event = PopupExposeEvent().setType(getName())
                handleEvent(event)
            }
        }
        // Called after the custom tracking on every show, whatever the AutoTrackAware switches
        // return.
        DialogTrackHelper.trackDialogShow(this)
    }
}
