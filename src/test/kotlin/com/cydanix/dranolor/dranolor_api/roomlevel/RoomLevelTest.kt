package com.cydanix.dranolor.dranolor_api.roomlevel

import android.os.Looper
import android.view.View
import app.client.NetworkManager
import app.config2.ConfigManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.feature.webview.ui.WebViewDialogFragment
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import format.DataFormat
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.time.Duration

/** C12: in my own party room, the star-task button of the top bar opens the room's level and task page for this room. */
@RunWith(RobolectricTestRunner::class)
class RoomLevelTest {
    @get:Rule val run = AppRun()

    private val room = """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"title_theme":"My party",
        "ext":{"leader":{"id":"7","nickname":"user7"}},
        "member_list":[{"id":"7","nickname":"user7","mic_num":1,"mic_state":1,"role":20}],
        "mic_areas":[{"mic_num":1,"uid":"7","state":1},{"mic_num":2,"state":0},{"mic_num":3,"state":0},
            {"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""

    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun theOwnersTaskButtonOpensTheRoomLevelPage() {
        run.answer = { c ->
            when {
                c.path.endsWith("join_room") -> room
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> "{\"code\":0,\"data\":{}}"
                else -> null
            }
        }
        run.start()
        // The start fetched the app configuration before the server was set; the room needs it,
        // and the app fetches it again after a host change.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "self_room" }, DataFormat.JSON).build()
        waitFor("my room") { (run.current() as? PublicLiveFragment)?.view != null }
        val button = run.current()!!.requireView().findViewById<View>(R.id.ivSuperStarTaskBg)
        waitFor("the task button") { button.isShown }
        button.performClick()

        var page: WebViewDialogFragment? = null
        waitFor("the room level page") {
            page = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<WebViewDialogFragment>()?.firstOrNull(); page != null
        }
        val url = page!!.requireArguments().get("url").toString()
        assertTrue(url, url.contains("/room_task/index.html?room_id=77&"))
    }
}
