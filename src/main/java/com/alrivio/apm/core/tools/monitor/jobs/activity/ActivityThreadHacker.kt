/*
 * Measures application startup by replacing the callback of the framework's ActivityThread handler
 * through reflection, so HackCallback sees its messages first. hackSysHandlerCallback stamps the
 * begin time and installs the wrapper. HackCallback stamps the end time on the first
 * launch-activity, create-service or receiver message, and the time of every activity launch. It
 * must run before those messages are dispatched for the getters to mean anything.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity

import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import java.lang.reflect.Method
import apm.ApmLoggerProvider

object ActivityThreadHacker {
    private var TAG = "ActivityThreadHacker"

    private var sApplicationCreateBeginTime: Long = 0L
    private var sApplicationCreateEndTime: Long = 0L
    private var sApplicationCreateScene = -100
    private var sLastLaunchActivityTime: Long = 0L

    val applicationStartTime: Long
    get() = sApplicationCreateBeginTime

    val applicationEndTime: Long
        get() = sApplicationCreateEndTime

    val lastLaunchActivityTime: Long
        get() = sLastLaunchActivityTime

    /**
     * Until the first qualifying message the end time is 0, so the result is negative.
     */
    val applicationCost: Long
        get() = sApplicationCreateEndTime - sApplicationCreateBeginTime



    class HackCallback(originalCallback: Handler.Callback?) :
        Handler.Callback {

        private var isCreated = false
        var originalCallback: Handler.Callback? = originalCallback
        private val LAUNCH_ACTIVITY = 100
        private val CREATE_SERVICE = 114
        private val RECEIVER = 113
        val EXECUTE_TRANSACTION = 159
        private val hasPrint = 10
        private var method: Method? = null

        /**
         * Above O_MR1, launches arrive as EXECUTE_TRANSACTION messages whose ClientTransaction
         * callbacks list starts with a LaunchActivityItem; getCallbacks is looked up once and
         * cached. A failure or an empty list falls back to comparing msg.what with
         * LAUNCH_ACTIVITY.
         */
        private fun isLaunchActivity(msg: Message): Boolean {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                if (msg.what === EXECUTE_TRANSACTION && msg.obj !== null) {
                    try {
                        if (null == method) {
                            val clazz = Class.forName("android.app.servertransaction.ClientTransaction")
                            method = clazz.getDeclaredMethod("getCallbacks")
                            method?.isAccessible = true
                        }
                        val item = method?.invoke(msg.obj)
                        val list = item as List<Any>
                        if (list.isNotEmpty()) {
                            val clientTransactionItem = list[0]
                            return clientTransactionItem.javaClass.name.endsWith(".LaunchActivityItem")
                        }
                    } catch (e: Exception) {
                    }
                }
                return msg.what === LAUNCH_ACTIVITY
            }
            return msg.what === LAUNCH_ACTIVITY
        }


        override fun handleMessage(msg: Message): Boolean {
            val isLaunchActivity = isLaunchActivity(msg)
            if (isLaunchActivity) {
                sLastLaunchActivityTime = SystemClock.elapsedRealtime()
                ApmLoggerProvider.getLogger().d(TAG, "拦截到启动Activity，msg.what=" + msg.what + " ")
            }
            val msgWhat = msg.what
            // isCreated latches, so only the first qualifying message sets the end time and
            // records its what code as the scene.
            if (!isCreated && (isLaunchActivity || msgWhat === CREATE_SERVICE || msgWhat === RECEIVER)) {
                //应用启动结束
                sApplicationCreateEndTime = SystemClock.elapsedRealtime()
                sApplicationCreateScene = msg.what
                isCreated = true
            }
            // Returning false when there is no original callback lets Handler go on to its own
            // handleMessage.
            return null != originalCallback && originalCallback!!.handleMessage(msg)
        }
    }

    fun hackSysHandlerCallback() {
        try {

            // Stamped before the reflection, so a begin time exists even if the hook fails.
            sApplicationCreateBeginTime = SystemClock.elapsedRealtime()
            ApmLoggerProvider.getLogger().d(TAG, "applicationCreateBegin()")

            val forName = Class.forName("android.app.ActivityThread")
            val filed = forName.getDeclaredField("sCurrentActivityThread")
            filed.isAccessible = true
            // sCurrentActivityThread is static, so the argument passed to get is ignored.
            val coreObject = filed.get(forName)
            val this_mH = forName.getDeclaredField("mH")
            this_mH.isAccessible = true  //allow access
            val obj_mH = this_mH.get(coreObject)
            // mCallback is declared on Handler, the superclass of the handler's class.
            val mH = obj_mH.javaClass.superclass
            val mCallback = mH?.getDeclaredField("mCallback")
            mCallback?.isAccessible = true
            val orginalCallback = (mCallback?.get(obj_mH)) as? Handler.Callback
            val hackCallback = HackCallback(orginalCallback)
            mCallback?.set(obj_mH, hackCallback)// hook Success
            ApmLoggerProvider.getLogger().d(TAG, "hook system handler success!")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
