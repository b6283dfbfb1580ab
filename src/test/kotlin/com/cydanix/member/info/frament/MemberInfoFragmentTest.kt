package com.cydanix.member.info.frament

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.router2.Router
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * G1: both profile pages (the older MemberInfoFragment and /noclick/member/info's
 * NoClickMemberInfoFragment) show the member they load; a block shows the empty state instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberInfoFragmentTest {

    private lateinit var server: HttpServer
    private val answers = mutableMapOf<String, String>()
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 47310), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path.trim('/')
            val body = (answers[path] ?: "{\"code\":0,\"error\":\"\",\"data\":null}").toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        // What the app's start sets up before any avatar is shown.
        MemoryOptimizer.init(ctx, ctx, MemoryOptimizerConfig())
        val url = ctx.getString(R.string.api_base_url)
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        answers["members/v6/info"] = "{\"code\":0,\"error\":\"\",\"data\":{\"id\":\"42\",\"member_id\":\"1001\",\"nickname\":\"Ann\"}}"
    }

    @After
    fun tearDown() {
        server.stop(0)
        CoreCommon.init(appContext?.get())
    }

    /** The views each page shows the member's id and nickname in, and its profile and empty parts. */
    private class Page(val fragment: androidx.fragment.app.Fragment, val id: Int, val nick: Int, val appBar: Int, val empty: Int)

    // What each page's injection hands on from the route's "id".
    private fun pages() = listOf(
        Page(MemberInfoFragment().apply { mMemberId = "42" }, R.id.memberIdText, R.id.nicknameText, R.id.appBarLayout, R.id.emptyLayout),
        Page(NoClickMemberInfoFragment().apply { mMemberId = "42" }, R.id.tvId, R.id.tvNick, R.id.appBar, R.id.svEmpty),
    )

    private fun open(page: Page): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page.fragment)
            .setMaxLifecycle(page.fragment, Lifecycle.State.STARTED).commitNow()
        return page.fragment.requireView()
    }

    private fun await(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheLoadedMember() {
        answers["members/v6/relations"] = "{\"code\":0,\"error\":\"\",\"data\":{\"is_black\":false}}"
        for (page in pages()) {
            val root = open(page)
            val id = root.findViewById<TextView>(page.id)
            await { id.text.isNotEmpty() }
            assertEquals("Ann", root.findViewById<TextView>(page.nick).text.toString())
            assertEquals("ID：1001", id.text.toString())
            assertEquals(View.VISIBLE, root.findViewById<View>(page.appBar).visibility)
        }
    }

    @Test
    fun aBlockedMemberShowsTheEmptyStateInstead() {
        answers["members/v6/relations"] = "{\"code\":0,\"error\":\"\",\"data\":{\"is_black\":true}}"
        for (page in pages()) {
            val root = open(page)
            val empty = root.findViewById<View>(page.empty)
            val appBar = root.findViewById<View>(page.appBar)
            await { empty.visibility == View.VISIBLE && appBar.visibility == View.GONE }
            assertEquals(View.VISIBLE, empty.visibility)
            assertEquals(View.GONE, appBar.visibility)
            assertEquals("", root.findViewById<TextView>(page.id).text.toString())
        }
    }
}
