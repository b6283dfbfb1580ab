/*
 * Builds, inside one try block, a loopback HTTP server, a fresh network client aimed at it, and a
 * navigator that shows dialogs on a bare FragmentActivity, then hosts BlackListFragment directly
 * rather than through the router. The server answers block_list with two members and any other
 * path with an empty success, recording each relations/block body in posts. The finally block
 * stops the server and restores the navigator, base URL, client and CoreCommon context saved
 * beforehand, so global state is put back even when an assertion fails.
 */
package com.cydanix.member.setting.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.*
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.IdleTimer
import app.navigation2.*
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.*
import testing.NoOpNavigator

/** E7: my block list shows the blocked members; confirming "remove" unblocks one and takes its row away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BlackListFragmentTest {
    /**
     * Written on the server's thread and read on the test thread, so both sides lock on the list.
     */
    private val posts = mutableListOf<String>()

    @Test
    fun unblockingRemovesTheMemberFromTheList() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val path = ex.requestURI.path
                // The list request's path ends in "block_list", not "relations/block", so only
                // unblock posts are recorded.
                if (path.endsWith("relations/block")) synchronized(posts) { posts += ex.requestBody.readBytes().toString(Charsets.UTF_8) }
                val bytes = (if (path.endsWith("block_list")) """{"code":0,"error":"","data":[{"member":{"id":"42","nickname":"Ann"}},{"member":{"id":"43","nickname":"Bob"}}]}"""
                    else """{"code":0,"error":"","data":{}}""").toByteArray()
                // Tells the client not to reuse the connection after this response.
                ex.responseHeaders.add("Connection", "close")
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val ctx = RuntimeEnvironment.getApplication()
        // Saved before any change so the finally block can put them back.
        val oldUrl = app.network.NetworkManager.config.urls.baseUrl
        val appContext = CoreCommon.contextRef
        val oldNavigator = NavigationManager.mDefaultNavigator
        val dialogs = mutableListOf<DialogFragment>()
        try {
            CoreCommon.init(ctx)
            FirebaseApp.initializeApp(ctx)
            app.router2.Router.initialize(ctx)
            app.client.NetworkManager.reset()
            app.network.NetworkManager.initWith(ctx) { urls.baseUrl = "http://127.0.0.1:${server.address.port}/" }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Every dialog is recorded in dialogs and shown on the test activity; the passed
            // manager, flags and timer are ignored.
            NavigationManager.setNavigator(object : NoOpNavigator() {
                override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int, dialogShowConfig: IdleTimer?) {
                    dialogs += dialog; dialog.show(activity.supportFragmentManager, "hint")
                }
                override fun getFragmentManager(): FragmentManager? = activity.supportFragmentManager
            })
            val page = BlackListFragment.create()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
            val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // The second row exists only once both members have arrived and been bound.
            await { list.findViewHolderForAdapterPosition(1) != null }
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Ann", row.findViewById<TextView>(R.id.value_text).text.toString())
            row.findViewById<View>(R.id.subtitle_text).performClick()
            // Lets the click's dialog be created and its view attached before dialogs.single()
            // reads it.
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails if the click showed no dialog or more than one.
            dialogs.single().requireView().findViewById<View>(R.id.btnPositive).performClick() // the hint's confirm
            await { list.adapter!!.itemCount == 1 }
            // Exactly one form-encoded post: cancel for Ann's id 42.
            assertEquals(listOf("action=cancel&member_id=42"), synchronized(posts) { posts.toList() })
            assertEquals(1, list.adapter!!.itemCount)
        } finally {
            server.stop(0)
            // With no earlier navigator, the field is cleared instead of restored.
            oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
            app.network.NetworkManager.config.urls.baseUrl = oldUrl
            app.client.NetworkManager.reset()
            CoreCommon.init(appContext?.get())
        }
    }

    private fun await(done: () -> Boolean) {
        // Up to 300 tries, 20 ms apart (about 6 s). It returns quietly on time-out, leaving the
        // following assertion to report the failure.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    }
}
