/*
 * Callbacks per push channel for binding, unbinding and clearing a client id and for delivering
 * payloads; each defaults to a no-op.
 */
package push

import app.push.channel.PushChannel
import app.push3.PushPayload

interface PushListener {

    fun bindClient(serviceType: PushChannel, clientId: String?): Unit = Unit
    fun unbindClient(serviceType: PushChannel): Unit = Unit
    fun clearClient(serviceType: PushChannel): Unit = Unit
    fun dispatchPushData(serviceType: PushChannel, pushData: PushPayload?): Unit = Unit

}
