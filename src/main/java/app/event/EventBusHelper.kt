/*
 * Wraps the default greenrobot EventBus so callers post, post sticky, remove sticky, register and
 * unregister through one object, with each call logged via LogFacade. Post methods accept any
 * object but log an error when it does not extend EventBase. The alias methods at the end delegate
 * to these five operations, so behaviour changes belong in the five.
 */
package app.event

import app.log2.LogFacade
import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    private val tag: String = EventBusHelper::class.java.simpleName

    fun getEventBus(): EventBus {
        return EventBus.getDefault()
    }

    @JvmStatic
    fun post(event: Any) {
        // The type check only logs; an object that does not extend EventBase is still posted and
        // reaches matching subscribers.
        if (event !is EventBase) {
            LogFacade.error(tag, "post :: event = " + "发送的事件需要继承EventBaseModel基类")
        }
        getEventBus().post(event)
        LogFacade.info(tag, "post :: event = $event")
    }

    @JvmStatic
    fun postSticky(event: Any) {
        if (event !is EventBase) {
            LogFacade.error(tag, "post :: event = " + "发送的事件需要继承EventBaseModel基类")
        }
        // A sticky post also keeps the latest event of its class, so subscribers registered later
        // still receive it until removeSticky clears it.
        getEventBus().postSticky(event)
        LogFacade.info(tag, "post sticky:: event = $event")
    }

    @JvmStatic
    fun register(subscriber: Any?) {
        LogFacade.info(tag, "register :: subscriber = $subscriber")
        if (subscriber != null) {
            // EventBus rejects registering the same subscriber twice, so this check makes repeated
            // register calls harmless; a null subscriber is ignored.
            if (!getEventBus().isRegistered(subscriber)) {
                getEventBus().register(subscriber)
            }
        }
    }

    @JvmStatic
    fun removeSticky(event: Any) {
        if (event !is EventBase) {
            LogFacade.error(tag, "post :: event = " + "事件需要继承EventBaseModel基类")
        }
        getEventBus().removeStickyEvent(event)
        LogFacade.info(tag, "remove sticky :: event = $event")
    }

    @JvmStatic
    fun unregister(subscriber: Any?) {
        LogFacade.info(tag, "unregister :: subscriber = $subscriber")
        if (subscriber != null) {
            // Checking first makes unregistering a null or unregistered subscriber a no-op.
            if (getEventBus().isRegistered(subscriber)) {
                getEventBus().unregister(subscriber)
            }
        }
    }

    // The other call forms that callers use for the same operations.

    @JvmStatic
    fun <T : Any> post2(event: T) = post(event)

    @JvmStatic
    fun postEvent(event: Any) = post(event)

    @JvmStatic
    fun postV2(event: Any) = post(event)

    /** EventBus delivers POSTING subscribers on the posting thread, before post returns. */
    @JvmStatic
    fun postSync(event: Any) = post(event)

    @JvmStatic
    fun postSticky2(event: Any) = postSticky(event)

    @JvmStatic
    fun register2(subscriber: Any?) = register(subscriber)

    @JvmStatic
    fun registerEventBus(subscriber: Any?) = register(subscriber)

    @JvmStatic
    fun unregister2(subscriber: Any?) = unregister(subscriber)

    @JvmStatic
    fun unRegisterEventBus(subscriber: Any?) = unregister(subscriber)
}
