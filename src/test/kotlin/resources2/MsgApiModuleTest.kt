package resources2

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.common2.AppState
import app.dialog2.IdleTimer
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.router2.Router
import com.alrivio.core.rtc.RtcService
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/** Job E6: the chat's double-mic entry (/chat/join_double_mic_room) checks the coins, asks, gets the invite and enters its room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsgApiModuleTest {
    private val posts = mutableListOf<String>()
    @Volatile private var coins = 500
    @Volatile private var invite = """{"code":0,"data":{"room_id":88,"password":"pw"}}"""
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            synchronized(posts) { posts += path + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8) }
            val reply = when {
                path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_count":$coins}}"""
                path.endsWith("both_audio_invite") -> invite
                path.endsWith("join_room") -> """{"code":0,"data":{"id":"88","room_type":20001,"mode":1}}"""
                else -> """{"code":0,"data":null}"""
            }.toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, reply.size.toLong()); ex.responseBody.use { it.write(reply) }
        }
        start()
    }
    // On a device the app's HTTP answers come on the main thread (where its dialogs are made); on the JVM
    // OkHttp's own threads would take them, so the calls run from the main looper here.
    private val onMain = object : AbstractExecutorService() {
        override fun execute(r: Runnable) { Handler(Looper.getMainLooper()).post(r) }
        override fun shutdown() {}
        override fun shutdownNow() = mutableListOf<Runnable>()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(t: Long, u: TimeUnit) = true
    }
    private val executorField = okhttp3.Dispatcher::class.java.getDeclaredField("executorService").apply { isAccessible = true }
    private val dispatcher get() = app.client.NetworkManager.getFullOkHttpClient().dispatcher()
    private val appContext = CoreCommon.contextRef
    private val oldNavigator = NavigationManager.mDefaultNavigator
    private val oldTop = AppState.topActivity
    private val oldBackground = AppState.isInBackground
    private val opened = mutableListOf<Fragment>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ctx = activity.application
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        executorField.set(dispatcher, onMain)
        AppState.topActivity = activity
        AppState.isInBackground = true // as while the app's activity is resumed
        NavigationManager.setNavigator(object : Navigator {
            override fun navigateTo(builder: FragmentNavBuilder) { builder.fragment?.let { opened += it } }
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int, dialogShowConfig: IdleTimer?) {}
            override fun popBackStackTo(tag: String) {}
            override fun popToRoot() {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun isFragmentShowing(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getFragmentManager(): FragmentManager? = null
            override fun popBackStack() {}
            override fun getCurrentFragment(): Fragment? = null
        })
        DranoLorModule.isJoining = false
        RtcService.config { zegoAppId = "1001"; zegoSign = "test-sign" }
    }

    @After
    fun tearDown() {
        executorField.set(dispatcher, null)
        server.stop(0)
        app.client.NetworkManager.reset()
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
        AppState.topActivity = oldTop
        AppState.isInBackground = oldBackground
        CoreCommon.init(appContext?.get())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Opens the entry as the chat does; returns the question it asks and its confirm button. */
    private fun openEntry(): Pair<String, android.view.View> {
        Router.navigateWithParams("/chat/join_double_mic_room", "targetId" to "2002",
            "join_tips" to "Open a double-mic room for 300 coins?", "coin_insufficient_tips" to "Not enough coins")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        return dialog.findViewById<TextView>(com.cydanix.R.id.tvContent).text.toString() to dialog.findViewById(com.cydanix.R.id.btnPositive)
    }

    private fun sent(suffix: String) = synchronized(posts) { posts.filter { it.substringBefore(' ').endsWith(suffix) } }

    @Test
    fun confirmingGetsTheInviteAndEntersItsRoom() {
        val (text, confirm) = openEntry()
        assertEquals("Open a double-mic room for 300 coins?", text)
        confirm.performClick()
        waitFor { opened.isNotEmpty() }
        assertTrue(sent("both_audio_invite").single(), "target_id=2002" in sent("both_audio_invite").single())
        val join = sent("join_room").single()
        assertTrue(join, "\"room_id\":88" in join && "\"password\":\"pw\"" in join)
        assertEquals("88", (opened.single() as PublicLiveFragment).requireArguments().getString("room_id"))
    }

    @Test
    fun tooFewCoinsOnlyOffersToBuyThem() {
        coins = 299
        val (text, _) = openEntry()
        assertEquals("Not enough coins", text)
        assertTrue(sent("both_audio_invite").isEmpty())
    }

    @Test
    fun aRefusedInviteShowsTheServersReason() {
        invite = """{"code":504002,"error":"She is in another call"}"""
        var answer: Any? = "none"
        api.callbacks.ChatRepository().getBothAudioInvite("2002") { answer = it }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(null, answer)
        assertEquals("She is in another call", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(com.cydanix.R.id.tvContent).text.toString())
    }
}
