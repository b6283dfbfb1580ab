/*
 * Keeps the shared list of push listeners, and starts or stops FCM registration through
 * PushService on login and logout. Listeners join through registerObserver, directly or via
 * createObserver, and PushDispatcher reads the same list when events arrive.
 */
package app.push2

import android.content.Context
import app.push.channel.PushChannel
import push2.PushService
import app.push3.PushPayload
import push.PushListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object PushManager {
    private val tag = PushManager::class.java.simpleName

    val observers = CopyOnWriteArrayList<PushListener>()
    /**
     * Held weakly so this singleton does not keep the Context alive; it stays null until
     * initialize runs.
     */
    private var context: WeakReference<Context>? = null

    @JvmStatic
    fun initialize(context: Context) {
        pushLogger.info(tag, "initialize()")
        this.context = WeakReference<Context>(context)
    }

    @JvmStatic
    fun login(memberId: String?) {
        pushLogger.infoAndSave(tag, "login(memberId=$memberId)", true)

        PushService.registerFcmPush(memberId)
    }

    @JvmStatic
    fun logout(memberId: String?) {
        pushLogger.infoAndSave(tag, "logout(memberId=$memberId)", true)

        PushService.unregisterFcmPush()
    }

    /**
     * A new wrapper is made on each call and two wrappers never count as equal, so the returned
     * listener is the only handle to this registration.
     */
    fun createObserver(push: (PushPayload?) -> Unit) : PushListener {
        val listener = PushCallbackObserver(push)
        registerObserver(listener)
        return listener
    }

    @JvmStatic
    fun registerObserver(observer: PushListener?) {
        if (observer != null) {
            // contains uses equals, so registering the same instance again only logs a warning,
            // and the listener is still called once per event.
            if (!observers.contains(observer)) {
                pushLogger.infoAndSave(tag, "registerObserver :: observer = ${observer}", true)
                observers.add(observer)
            } else {
                pushLogger.warnAndSave(tag, "registerObserver :: observer already registered", true)
            }

        } else {
            pushLogger.errorAndSave(tag, "registerObserver :: observer is null", true)
        }
    }

    /**
     * Only dispatchPushData is overridden: the payload goes to the lambda and the service type is
     * dropped.
     */
    private class PushCallbackObserver(
        private val push: (PushPayload?) -> Unit
    ) : PushListener {
        override fun dispatchPushData(
            serviceType: PushChannel,
            pushData: PushPayload?
        ) {
            push(pushData)
        }
    }
}
