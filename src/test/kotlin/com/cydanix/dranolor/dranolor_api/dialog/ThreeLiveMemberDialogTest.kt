package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.auth5.AuthManager
import app.dranolor.state.DranoLorState
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.storage2.AppContext
import app.storage3.PreferenceMode
import app.storage3.StorageConfig
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C8 member card (three-person room): the owner opens a member on the mic; once the member's info
 * arrives the card shows the name and the kick / take-off-mic buttons, and "down mic" sends
 * room_intimate/mic_off for that member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThreeLiveMemberDialogTest {
    private val posts = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            synchronized(posts) { posts += path + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8) }
            val data = when {
                path.endsWith("members/v6/info") -> """{"id":"8","nickname":"Bo"}"""
                path.endsWith("relation_members") -> "[]"
                path.endsWith("relation_all") -> """{"normal_ship":3,"intimacy_ship":{"intimacy_relation":1}}"""
                else -> "null"
            }
            val bytes = """{"code":0,"error":"","data":$data}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @After
    fun tearDown() {
        server.stop(0)
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
        DranoLorState.currentRoom = null
        StorageManager.defaultStorage.remove("pre_local_user_id")
        AuthManager.memberManager.clearMember()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun ownerTakesTheOpenedMemberOffTheMic() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        MemoryOptimizer.init(ctx, ctx, MemoryOptimizerConfig()) // the avatar asks it about the device
        AppContext.setup(ctx, StorageConfig(preferenceMode = PreferenceMode.NATIVE))
        StorageManager.defaultStorage.putString("pre_local_user_id", "7")
        AuthManager.memberManager.saveMember2(Member().apply { id = "7" })
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        val member = DranoLorMember().apply { id = "8"; mic_state = DranoLorMember.MIC_OPEN }
        DranoLorState.currentRoom = DranoLorRoom().apply {
            id = "5"; mode = 24
            member_list = arrayListOf(DranoLorMember().apply { id = "7"; role = DranoLorMember.ROLE_OWNER }, member)
            parseMembers()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ThreeLiveMemberDialog.createInstance(member, null)
        dialog.show(activity.supportFragmentManager, "card")
        val root = { dialog.view!! }
        waitFor { dialog.view?.visibility == View.VISIBLE }
        assertEquals("Bo", root().findViewById<TextView>(R.id.tvNickname).text.toString())
        assertEquals(View.VISIBLE, root().findViewById<View>(R.id.btnKickOut).visibility)
        assertEquals(View.VISIBLE, root().findViewById<View>(R.id.btnDownMic).visibility)

        root().findViewById<View>(R.id.btnDownMic).performClick()
        waitFor { synchronized(posts) { posts.any { "mic_off" in it } } }
        val post = synchronized(posts) { posts.first { "mic_off" in it } }
        assertTrue(post, post.startsWith("/v6/room_intimate/mic_off ") && "target_id=8" in post && "room_id=5" in post)
    }
}
