/*
 * Fans push-service events out to every listener in PushManager.observers, with one method per
 * kind of event, and logs each event before the loop.
 */
package app.push2

import app.push.channel.PushChannel
import app.push3.PushPayload

object PushDispatcher {
    private val tag = PushDispatcher::class.java.simpleName

    /**
     * clientId is forwarded as given, null included; this event and received pushes are logged
     * with infoAndSave, while service create and destroy use plain info.
     */
    fun dispatchClientId(pushServiceType: PushChannel, clientId: String?) {
        pushLogger.infoAndSave(tag, "dispatchClientId :: serviceType = $pushServiceType, clientId = $clientId", true);
        for (observer in PushManager.observers) {
            observer.bindClient(pushServiceType, clientId)
        }
    }

    fun dispatchReceivedPush(serviceType: PushChannel, pushData: PushPayload?) {
        pushLogger.infoAndSave(tag, "dispatchReceivedPush :: serviceType = $serviceType, pushData = ${pushData?.raw}", true);
        // Iterating the CopyOnWriteArrayList walks a snapshot, so a listener registered during
        // this loop is not called for this push.
        for (observer in PushManager.observers) {
            observer.dispatchPushData(serviceType, pushData)
        }
    }

    fun dispatchServiceCreate(serviceType: PushChannel) {
        pushLogger.info(tag, "dispatchServiceCreate :: serviceType = $serviceType")
        for (observer in PushManager.observers) {
            // Service creation maps to clearClient, not bindClient; binding happens only when a
            // client id is dispatched.
            observer.clearClient(serviceType)
        }
    }

    fun dispatchServiceDestroy(serviceType: PushChannel) {
        pushLogger.info(tag, "dispatchServiceDestroy :: serviceType = $serviceType")
        for (observer in PushManager.observers) {
            observer.unbindClient(serviceType)
        }
    }
}
