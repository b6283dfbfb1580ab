package com.cydanix.dranolor.dranolor_api.adapter

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.locale2.LocaleManager
import app.router2.Router
import com.alrivio.core.rtc.RtcService
import com.google.firebase.FirebaseApp
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C2 from the chat: tapping a room invite line goes on to /friend/live while the invite is valid
 * (expire_at, in seconds); an expired invite only says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveRoomClickListenerTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        LocaleManager.init(ctx, false)
        Router.initialize(ctx)
        // A valid invite enters the room, which readies the engine with the ids the start hands on.
        RtcService.config { zegoAppId = ctx.getString(com.cydanix.R.string.rtc_zego_app_id); zegoSign = ctx.getString(com.cydanix.R.string.rtc_zego_app_sign) }
    }

    @After
    fun tearDown() {
        CoreCommon.init(appContext?.get())
    }

    private fun tap(expiresInSeconds: Long) {
        val invite = PublicLiveChatMsgBean().apply {
            room = DranoLorRoom().apply { id = "42" }
            expire_at = System.currentTimeMillis() / 1000 + expiresInSeconds
        }
        LiveRoomClickListener(invite).onClick(View(ctx))
    }

    /** The texts of the toasts shown so far (the app's toasts carry their own view). */
    private fun toasts(): List<String> {
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return shadowOf(ctx).shownToasts.map { texts(it.view).joinToString() }
    }

    /**
     * Toasts go through the app's toast queue thread, then the main thread: wait for them. The
     * valid invite's room join may fail at once without a server and toast that too.
     */
    private fun toastsWithin(ms: Long, until: (List<String>) -> Boolean = { false }): List<String> {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        } while (!until(toasts()) && System.currentTimeMillis() < end)
        return toasts()
    }

    @Test
    fun onlyAnExpiredInviteIsRefused() {
        val expired = ctx.getString(com.cydanix.R.string.inviteExpired)
        tap(expiresInSeconds = 60)
        assertFalse(expired in toastsWithin(500))
        tap(expiresInSeconds = -5)
        assertTrue(expired in toastsWithin(10000) { expired in it })
    }
}
