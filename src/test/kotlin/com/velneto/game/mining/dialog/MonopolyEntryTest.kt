/*
 * Runs the app from the Playmates tab, through the gold counter's dialog, into a recommended room
 * and on to the loaded web game. run.answer gives the server's answers by path. A loopback HTTP
 * server serves the game package, one small zip, and records each path asked of it, so the test
 * can see the package was fetched from the downloadUrl the game configuration names. Last, the
 * test calls the page's GameState bridge itself with a launch message and waits for Loading to
 * hide.
 */
package com.velneto.game.mining.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import app.dranolor.state.DranoLorState
import app.storage.mmkv.StorageManager
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.home.MainFragment
import com.velneto.monopoly.fragment.MonopolyFragment
import com.velneto.relation.fragment.PlaymateFragment
import com.telnolio.playlink.ui.fragment.GameFragment
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** L2: the Playmates tab's gold counter explains the gold; its Monopoly button enters the recommended room, where the game opens, fetches its package and leaves Loading once launched. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MonopolyEntryTest {
    @get:Rule val run = AppRun()

    /** The game CDN: every path serves one zipped web game. */
    private val cdnRequests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system pick a free loopback port, which cdn.address.port reads back when the
     * game configuration is built. The server starts with each test instance, and stopCdn stops it
     * after the test.
     */
    private val cdn = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The zip holds one web-mobile/index.html with an empty page. Closing the ZipOutputStream
        // through use finishes the archive before toByteArray reads the bytes.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("web-mobile/index.html")); it.write("<html></html>".toByteArray()) }
        }.toByteArray()
        // Every path gets the same zip. The path is recorded first, and the zip's size is sent as
        // the response length before the body.
        createContext("/") { ex ->
            cdnRequests += ex.requestURI.path
            ex.sendResponseHeaders(200, zip.size.toLong())
            ex.responseBody.use { it.write(zip) }
        }
        start()
    }

    @After
    fun stopCdn() = cdn.stop(0)

    /**
     * Searches depth first and looks into a fragment's children only while that fragment is added.
     */
    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun theGoldDialogsMonopolyButtonEntersTheGamesRoom() {
        run.answer = { c -> when {
            // The recommendation names room 88. The join request must then ask for that room, and
            // the join answer describes it with owner 9 on mic 1 and the user 7.
            c.path.endsWith("get_family_monopoly_farm_recomm") -> """{"code":0,"data":{"room_id":88}}"""
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"88","room_type":30001,"mode":29,"status":1,"title_theme":"Room 88",
                "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1},{"id":"7","nickname":"user7"}],
                "mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2,"state":0},{"mic_num":3,"state":0},{"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""
            c.path.endsWith("get_monopoly_entrance") -> """{"code":0,"data":{"is_show_v2":true,"game_id":1}}"""
            c.path.endsWith("get_monopoly_game_info") -> """{"code":0,"data":{"status":0}}"""
            // downloadUrl points at the port cdn was given, so the package download reaches the
            // loopback server.
            c.path.endsWith("config/name") && c.query.contains("cocos_h5_game_config") -> """{"code":0,"data":{"cocos_h5_game_config":{"games":[
                {"gameId":"100004000000","name":"Monopoly","versionName":"1.0","versionCode":1,"downloadUrl":"http://127.0.0.1:${cdn.address.port}/monopoly.zip"}]}}}"""
            // The game starts only for a user with a full profile (the engine checks the avatar too).
            c.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","avatar":"${run.url}a.png"}}"""
            else -> null
        } }
        // Room state is held on shared objects, so it is reset before start and no room or join
        // from an earlier test in the JVM is left over.
        DranoLorState.currentRoom = null
        DranoLorModule.isJoining = false
        run.start()
        // As on a device that ran the app before: the module config the last start fetched is in the store.
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        run.waitFor("the Playmates tab") { find(run.activity.supportFragmentManager)?.mBinding?.n?.d?.root?.let { it.isShown && it.width > 0 } == true }
        run.tap(find(run.activity.supportFragmentManager)!!.mBinding!!.n.d.root)
        val dialog = { run.current()!!.childFragmentManager.fragments.filterIsInstance<FarmGameGoldInstructionDialog>().firstOrNull() }
        run.waitFor("the gold dialog") { dialog()?.view?.isAttachedToWindow == true }
        run.screenshot("gold_dialog", dialog()!!.requireDialog().window!!.decorView)
        run.tap(dialog()!!.requireView().findViewById<android.view.View>(R.id.buttonGoMonopoly))
        // The join body must name room 88, the room the recommendation returned. The body also
        // serves as the failure message.
        assertTrue(run.awaitRequest("join_room").body, "\"room_id\":88" in run.awaitRequest("join_room").body)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        run.waitFor("the game") {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // Each check advances the main looper by 100 ms, so posted and delayed work on the
            // room screen runs until the game fragment is added.
            run.current()!!.childFragmentManager.fragments.any { it is MonopolyFragment }
        }
        run.waitFor("the game's package download", 20) { cdnRequests.isNotEmpty() }
        // distinct allows repeated downloads, but the only path asked for may be the configured
        // package.
        assertEquals(listOf("/monopoly.zip"), cdnRequests.distinct())
        // The loaded game (its page loading once the package is unpacked) says it launched (PL_Launch through its
        // GameState bridge): Loading goes with the rest of the overlay.
        fun all(fm: FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Unlike find, this walks every child manager without checking isAdded and returns the
        // first GameFragment.
        val game = { all(run.activity.supportFragmentManager).firstNotNullOfOrNull { it as? GameFragment } }
        // Reads the interface registered on the WebView under the name GameState; it stays null
        // until the page has registered it.
        val bridge = { game()?.webView?.let { shadowOf(it).getJavascriptInterface("GameState") } }
        run.waitFor("the loaded game's bridge", 20) {
            // All three must hold: the bridge is registered, a URL has been loaded and Loading is
            // still shown. That way the launch message arrives while Loading is up.
            bridge() != null && shadowOf(game()!!.webView).lastLoadedUrl != null && game()!!.requireView().findViewById<View>(R.id.tv_loading).isShown }
        // The bridge's type is not known here, so postMessage is looked up and called by
        // reflection with a PL_Launch message.
        bridge()!!.javaClass.getMethod("postMessage", String::class.java).invoke(bridge(), """{"type":"PL_Launch"}""")
        run.waitFor("Loading to go") { !game()!!.requireView().findViewById<View>(R.id.tv_loading).isShown }
        run.screenshot("monopoly_launched")
    }
}
