/*
 * Reports main-thread messages that run longer than minBlockMills. On start, a printer is
 * installed on the main Looper, which logs a line before and after dispatching each message. The
 * start line posts the capture runnable with that delay on a background HandlerThread, and the
 * finish line removes it. So the runnable fires only while one message is still running past the
 * threshold.
 */
package com.alrivio.apm.core.tools.monitor.jobs.block

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Printer

import com.alrivio.apm.core.config.BlockConfig
import com.alrivio.apm.core.tools.base.utils.CommonUtils
import com.alrivio.apm.core.tools.monitor.MonitorManager
import com.alrivio.apm.core.tools.monitor.base.BaseMonitor
import com.alrivio.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.alrivio.apm.core.tools.monitor.jobs.activity.utils.ApmBusinessPageRecordManger

import analytics.Analytics

class BlockMonitor : BaseMonitor() {

    var blockConfig: BlockConfig = Analytics.apmConfig.collect.blockConfig

    var mBlockHandler: Handler? = null


    override fun start() {
        super.start()
        val handlerThread = HandlerThread("BlockMonitor")
        handlerThread.start()
        mBlockHandler = Handler(handlerThread.looper)
        // The main Looper keeps only one printer, so installing this one replaces any printer set
        // before.
        Looper.getMainLooper().setMessageLogging(object : Printer {
            override fun println(s: String?) {
                // Lines are handled only while canWork is true.
                if (s != null && canWork) {
                    if (s.startsWith(">>>>> Dispatching to ")) {
                        // With minBlockMills 200, a message running 350 ms lets the runnable fire
                        // at 200 ms, while the stack still shows the stalled work.
                        mBlockHandler?.postDelayed(
                            runnable,
                            blockConfig.minBlockMills
                        )
                    } else if (s.startsWith("<<<<< Finished to ")) {
                        mBlockHandler?.removeCallbacks(runnable)
                    }
                }
            }
        })
    }

    var runnable = Runnable {
        val data = BlockData()
        // Records the threshold rather than the measured duration, so every report carries the
        // same cost.
        data.blockCost = blockConfig.minBlockMills
        data.stackInfo = CommonUtils.getMainStack()
        val currentShownActivityName = AsmActivityHelper.getCurrentShownActivityName()
        // Falls back to the page recorder when no shown activity name is available.
        data.currentActivityName =
            if (currentShownActivityName.isNullOrEmpty()) ApmBusinessPageRecordManger.currentActivityName
            else AsmActivityHelper.getCurrentShownActivityName()
        val currentShownFragmentName = AsmActivityHelper.currentShownFragmentName
        data.currentFragmentName =
            if (currentShownFragmentName.isNullOrEmpty()) ApmBusinessPageRecordManger.currentFragmentName
            else AsmActivityHelper.currentShownFragmentName
        MonitorManager.arrangeData(data)
    }


}
