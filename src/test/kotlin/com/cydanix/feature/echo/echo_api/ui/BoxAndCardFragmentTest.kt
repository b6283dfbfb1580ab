/*
 * Starts an HTTP server on a free loopback port and points the app's network setup at it. It
 * routes to /main_box_and_card inside a bare activity whose navigator adds each fragment to the
 * content view. The server answers young_user_match with two messages, one without content, and
 * every other path with null data. The test checks that an EventBus subscriber for echo beans
 * exists while the page is added, that the wall's inner adapter holds one item, and that the
 * subscriber is gone once the page is removed. setUp and tearDown reset the network manager, and
 * tearDown puts back the core context and default navigator saved when the test object was built.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.IdleTimer
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.router2.Router
import com.cydanix.R
import com.cydanix.feature.echo.echo_api.adapter.TtWallTouristWrapAdapter
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import testing.NoOpNavigator

/** D1: /main_box_and_card opens the blind-box wall, lists the server's posts that have content, and holds its IM subscription while open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoxAndCardFragmentTest {
    /**
     * Port 0 lets the system choose a free port, which setUp reads back from server.address; a
     * backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val answer = if (ex.requestURI.path.endsWith("young_user_match"))
                """{"code":0,"error":"","data":{"msg_list":[{"msg_id":"1","nickname":"Ann","content":"Hi all"},{"msg_id":"2","nickname":"Bo"}]}}"""
            else """{"code":0,"error":"","data":null}"""
            val bytes = answer.toByteArray()
            // Asks the client to close the connection after each reply, and the exact length sent
            // below lets it know where the body ends.
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Read when the test object is built, before setUp calls CoreCommon.init, so tearDown can
     * restore the earlier context; the navigator below is saved the same way.
     */
    private val appContext = CoreCommon.contextRef
    private val oldNavigator = NavigationManager.mDefaultNavigator

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        // Cleared here and again in tearDown, so network state from other tests does not carry
        // into or out of this one.
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Restores the saved navigator, or clears the default when none was saved.
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
    }

    @Test
    fun theRouteOpensTheWallAndItsSubscriptionLastsWhileOpen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // navigateTo commits at once, so the routed fragment is in the manager as soon as build()
        // returns, which the lookup below relies on.
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun navigateTo(builder: FragmentNavBuilder) {
                fm.beginTransaction().add(android.R.id.content, builder.fragment!!).commitNow()
            }
            override fun getFragmentManager(): FragmentManager? = fm
            override fun getCurrentFragment(): Fragment? = fm.fragments.lastOrNull()
        })
        Router.route("/main_box_and_card").build()
        // Matched by simple class name; single throws unless exactly one such fragment was added.
        val page = fm.fragments.single { it.javaClass.simpleName == "BoxAndCardFragment" }
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(IMBean.EchoBean::class.java))

        val wall = page.requireView().findViewById<RecyclerView>(R.id.f)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, sleeping so the server's reply can arrive on its own thread
        // and idling the looper so posted results run; the assertions below still run if the
        // adapter never appears.
        while (wall.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        // The post without content never reaches the wall.
        assertEquals(1, (wall.adapter as TtWallTouristWrapAdapter).mInnerAdapter.itemCount)
        assertEquals(View.VISIBLE, wall.visibility)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.g).visibility)

        // commitNow removes the page at once, so the subscriber check on the next line sees the
        // state after its teardown.
        fm.beginTransaction().remove(page).commitNow()
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(IMBean.EchoBean::class.java))
    }
}
