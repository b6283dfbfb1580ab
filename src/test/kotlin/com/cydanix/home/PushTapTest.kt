package com.cydanix.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.alrivio.base.fcmpush.receiver.FcmReceiverService
import com.cydanix.MainActivity
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.io.File
import java.time.Duration

/** A4: a chat or room push posts its notification; its tap opens the chat it names, warm and cold, or joins the room; a new token or a sign-in sends the push id. */
@RunWith(RobolectricTestRunner::class)
class PushTapTest {
    @get:Rule val run = AppRun()

    private val fcm get() = Robolectric.buildService(FcmReceiverService::class.java).create().get()

    /** The paused app gets a data push; the intent (a copy, as Android delivers) of the notification it posts. */
    private fun pushTap(data: Map<String, String> = mapOf("type" to "msg_conversation",
            "intentType" to "msg_page", "content" to "conv-9", "title" to "Ann", "desc" to "hi", "notify_id" to "31")): Intent {
        run.controller.pause()
        fcm.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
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

    /** A4: a friend's room invite, pushed while the app is not shown, posts its notification; its tap joins that room. */
    @Test
    fun aRoomPushTapJoinsTheRoom() {
        run.start()
        val tap = pushTap(mapOf("type" to "intimate_room", "intentType" to "intimate_room", "title" to "Bo", "desc" to "Join me",
            "content" to """{"room_id":5,"sender_uid":"9","type":"invite_join"}""", "notify_id" to "32"))
        run.controller.newIntent(tap).resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        val join = run.awaitRequest("room_intimate/join_room").body
        assertTrue(join, "\"room_id\":5" in join && "\"come_from\":\"invite_join\"" in join)
    }

    @Test
    fun aNewTokenIsUploaded() {
        run.start()
        fcm.onNewToken("token-fcm-1")
        assertEquals("channel=fcm&push_id=token-fcm-1", run.awaitRequest("push/ch/update").query)
    }

    /** A4: the sign-in sends the device's push id (here Firebase's stored token) for the member. */
    @Test
    fun aSignInSendsThePushId() {
        run.start(loggedIn = false)
        // Firebase's messaging keeps an earlier App's context and one token store for the process; it clears a store
        // without its no-backup mark (a restore) and takes a token of 22 or fewer characters for an id to renew.
        val messaging = FirebaseMessaging::class.java
        val firebase = messaging.getDeclaredField("context").apply { isAccessible = true }.get(FirebaseMessaging.getInstance()) as Context
        messaging.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        File(firebase.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        val version = firebase.packageManager.getPackageInfo(firebase.packageName, 0).versionCode
        val store = firebase.getSharedPreferences("com.google.android.gms.appid", 0)
        store.edit().putString("|T|000000000000|*", JSONObject().put("token", "fcm-token-of-this-device-for-member-7")
            .put("appVersion", "$version").put("timestamp", System.currentTimeMillis()).toString()).commit()
        run.login()
        assertEquals("channel=fcm&push_id=fcm-token-of-this-device-for-member-7", run.awaitRequest("push/ch/update").query)
        store.edit().clear().commit()
    }
}
