package wss

import app.im.MessageHandler
import app.wss.EventCallback
import com.alrivio.core.wss.bean.WssResponseMessage

/**
 * Listener registration on the socket run by WssClient/WssService.
 */
object WSService {

    /**
     * [observer] receives every parsed frame that WssService hands to WssClient's observers; the
     * [handler] is registered for the IM messages by [registerListeners].
     */
    fun addListeners(observer: EventCallback<WssResponseMessage>, handler: MessageHandler?) {
        WssClient.getObservers().add(observer)
    }

    /**
     * Subscribes to the interactive (IM) messages, as WssClient.registerMessageObserver does.
     */
    fun registerListeners(observer: EventCallback<WssResponseMessage>, handler: MessageHandler?) {
        WssClient.registerMessageObserver(observer, handler)
    }
}
