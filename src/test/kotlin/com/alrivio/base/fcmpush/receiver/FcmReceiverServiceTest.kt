package com.alrivio.base.fcmpush.receiver

import android.app.Application
import app.push.channel.PushChannel
import app.push2.PushManager
import app.push3.PushPayload
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.PushListener

/**
 * An FCM message reaches the registered push listeners as a payload (JSON data + message id);
 * a new token is handed on as the channel's client id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FcmReceiverServiceTest {

    private val payloads = mutableListOf<PushPayload?>()
    private val clients = mutableListOf<String?>()
    private val listener = object : PushListener {
        override fun dispatchPushData(serviceType: PushChannel, pushData: PushPayload?) {
            payloads.add(pushData)
        }

        override fun bindClient(serviceType: PushChannel, clientId: String?) {
            clients.add(clientId)
        }
    }

    @After
    fun tearDown() {
        PushManager.observers.remove(listener)
    }

    @Test
    fun dataMessageAndTokenReachTheListeners() {
        PushManager.registerObserver(listener)
        val service = Robolectric.buildService(FcmReceiverService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-1")
                .addData("type", "chat").build()
        )
        service.onNewToken("token-1")

        assertEquals(1, payloads.size)
        assertEquals("m-1", payloads[0]?.info?.messageId)
        assertTrue(payloads[0]?.raw.orEmpty().contains("\"type\":\"chat\""))
        assertEquals(listOf<String?>("token-1"), clients)
    }

    @Test
    fun messageWithoutDataIsDropped() {
        PushManager.registerObserver(listener)
        val service = Robolectric.buildService(FcmReceiverService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").build())
        assertTrue(payloads.isEmpty())
    }
}
