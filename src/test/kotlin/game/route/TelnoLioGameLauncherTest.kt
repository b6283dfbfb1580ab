/*
 * Serves a game list from AppRun's server and zipped game packages from a second loopback HTTP
 * server. It then opens the game route for one game id and follows it: the game page appears, only
 * that game's package is fetched, the unpacked index page loads in the game's WebView and the
 * progress view is hidden. The package server records each request path so the test can tell which
 * package was fetched, and it is stopped after each test.
 */
package game.route

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.router2.Router
import com.cydanix.R
import com.sun.net.httpserver.HttpServer
import com.telnolio.playlink.ui.fragment.GameFragment
import com.velneto.telnolio.game.fragment.TelnoLioGameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** L6: /open/telnolio/game/titan opens the game the route names, downloads its package from the configured game list, unpacks it and leaves Loading for the game's page. */
@RunWith(RobolectricTestRunner::class)
class TelnoLioGameLauncherTest {
    @get:Rule val run = AppRun()

    /** The game CDN: every path serves one zipped web game. */
    private val cdnRequests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system pick a free port. The zip is built once and holds a single
     * web-mobile/index.html entry, which is the page the game later loads.
     */
    private val cdn = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("web-mobile/index.html")); it.write("<html></html>".toByteArray()) }
        }.toByteArray()
        createContext("/") { ex ->
            cdnRequests += ex.requestURI.path
            ex.sendResponseHeaders(200, zip.size.toLong())
            ex.responseBody.use { it.write(zip) }
        }
        start()
    }

    @After
    fun stopCdn() = cdn.stop(0)

    @Test
    fun theRoutesGameIsDownloadedUnpackedAndLoaded() {
        val cdnUrl = "http://127.0.0.1:${cdn.address.port}/"
        run.answer = { call ->
            when {
                // Two games are listed, and the route's game_id matches only the second, so
                // other.zip must never be requested.
                call.path.endsWith("config/name") && call.query.contains("cocos_h5_game_config") -> """{"code":0,"data":{
                    "cocos_h5_game_config":{"games":[
                        {"gameId":"100010000001","name":"Other","versionName":"1.0","versionCode":1,"downloadUrl":"${cdnUrl}other.zip"},
                        {"gameId":"100020000003","name":"Titan","versionName":"1.0","versionCode":1,"downloadUrl":"${cdnUrl}titan.zip"}]}}}"""
                // The game starts only for a user with a full profile (the engine checks the avatar too).
                call.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","avatar":"${run.url}a.png"}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/open/telnolio/game/titan").addParameter("game_id", "100020000003").build()
        run.waitFor("the game page") { run.current() is TelnoLioGameFragment }
        // The download can start only after the game page opens, so the first package request gets
        // its own wait of up to 20 s.
        run.waitFor("the package download", 20) { cdnRequests.isNotEmpty() }
        // distinct() lets a repeated download of the same package pass, while any other path fails
        // the assert.
        assertEquals(listOf("/titan.zip"), cdnRequests.distinct())
        val game = { run.current()!!.childFragmentManager.fragments.filterIsInstance<GameFragment>().firstOrNull()?.view }
        // Searches a view tree depth first and returns the first WebView found, or null if there
        // is none.
        fun webView(v: View?): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // The loaded URL must begin with the downloaded-game host followed by the zip entry's own
        // path, web-mobile/index.html.
        run.waitFor("the unpacked game's page", 20) { shadowOf(webView(game())).lastLoadedUrl.orEmpty().startsWith("http://downloaded-game/web-mobile/index.html") }
        // Loading has ended only when the progress view is GONE; merely invisible is not enough.
        assertEquals(View.GONE, game()!!.findViewById<View>(R.id.game_progress).visibility)
    }
}
