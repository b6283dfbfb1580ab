package com.cydanix.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.alrivio.base.fcmpush.receiver.FcmReceiverService
import com.cydanix.MainActivity
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.time.Duration

/** A4: a chat push posts its notification; its tap opens the chat it names, warm and cold; a new token is uploaded. */
@RunWith(RobolectricTestRunner::class)
class PushTapTest {
    @get:Rule val run = AppRun()

    private val fcm get() = Robolectric.buildService(FcmReceiverService::class.java).create().get()

    /** The paused app gets a data push; the intent (a copy, as Android delivers) of the notification it posts. */
    private fun pushTap(): Intent {
        run.controller.pause()
        fcm.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "msg_conversation",
            "intentType" to "msg_page", "content" to "conv-9", "title" to "Ann", "desc" to "hi", "notify_id" to "31")).build())
        val manager = shadowOf(run.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        run.waitFor("the push's notification") { manager.allNotifications.isNotEmpty() }
        return Intent(shadowOf(manager.allNotifications.last().contentIntent).savedIntent)
    }

    private fun assertChatOpens() {
        // Home hands the tap on after 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        run.waitFor("the chat conv-9") { run.current() is ConversationFragment }
        assertEquals("conv-9", run.current()!!.arguments?.getString("conversation_id"))
    }

    @Test
    fun aTapOpensTheChatWarmAndCold() {
        run.start()
        val tap = pushTap()
        run.controller.newIntent(tap).resume()
        assertChatOpens()

        val cold = pushTap()
        run.controller.stop().destroy()
        run.controller = Robolectric.buildActivity(MainActivity::class.java, cold).setup()
        assertChatOpens()
    }

    @Test
    fun aNewTokenIsUploaded() {
        run.start()
        fcm.onNewToken("token-fcm-1")
        assertEquals("channel=fcm&push_id=token-fcm-1", run.awaitRequest("push/ch/update").query)
    }
}
