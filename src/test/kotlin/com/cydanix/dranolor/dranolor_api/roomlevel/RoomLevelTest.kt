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
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomLevelMainDialog
import com.velneto.game.mining.dialog.MiningGameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.date.TimeUtils
import testing.AppRun
import java.time.Duration

/**
 * C12: my own party room loads its own parts: the new-star task entrance (whose tap asks for the
 * task), the mining entry and the fish game's entry. The mining entry (L1 in the room) counts down;
 * its tap opens the mining game, and it then shows the state of the mine the game fetched (upgradable).
 * The star-task button of the top bar opens the room's level and task page for this room, and the
 * page's link to the level sheet (/room/level/main) shows the room's card and its heating, exp and
 * task rows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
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
        val now = TimeUtils.now() / 1000
        run.answer = { c ->
            when {
                c.path.endsWith("join_room") -> room
                c.path.endsWith("anchor/newstar/entrance") -> """{"code":0,"error":"","data":{"isShow":true,"isBreath":false}}"""
                c.path.endsWith("game/self/fish/entry") -> """{"code":0,"error":"","data":{"room":{"id":77},"start_unix_s":${now - 60},"end_unix_s":${now + 600}}}"""
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> "{\"code\":0,\"data\":{}}"
                c.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{"mineral_num":500},"mining_data":{"curr_level":2,
                    "load_cap_max":100,"load_cap":100,"upgrade_need_mineral_num":300}}}"""
                c.path.endsWith("rooms/room_level_config") -> """{"code":0,"error":"","data":{"room_level_config":{"level":3,"exp":250,
                    "exp_max":1000,"icon_background_color":"#FF9800","room_id":"77","room_name":"My party"},"rank_level":0,"today_exp":120,
                    "heat_room_info":{"heat_count":3,"heat_count_now":1},"relation_task_infos":[{"name":"CP","exp_desc":"+10 exp"}],
                    "coin_tasks":[{"name":"Send gifts","desc":"Every 100 coins of gifts","exp_desc":"+1 exp","today_exp":30,"total_exp":300}]}}"""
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
        val entrance = (run.current() as PublicLiveFragment).mBinding!!.entranceBinding
        waitFor("the new-star task entrance") { entrance.newStarTaskEnterView.isShown }
        waitFor("the fish game's entry") { entrance.fishEntryView.isShown }
        val mining = entrance.miningGameNotify
        assertEquals("00:00", mining.findViewById<TextView>(R.id.countdown).text.toString())
        run.screenshot("room-own-parts")
        run.tap(mining)
        waitFor("the mining game") { MiningGameDialog.isShowing() }
        waitFor("the mine's word on the room's entry") { mining.findViewById<View>(R.id.text).isShown }
        run.screenshot("room-mining-entry")
        (run.current() as PublicLiveFragment).childFragmentManager.fragments.filterIsInstance<MiningGameDialog>().first().dismissAllowingStateLoss()
        waitFor("the mining game closed") { !MiningGameDialog.isShowing() }
        run.tap(entrance.newStarTaskEnterView)
        run.awaitRequest("anchor/newstar/get_taskinfo_new")

        val button = run.current()!!.requireView().findViewById<View>(R.id.ivSuperStarTaskBg)
        waitFor("the task button") { button.isShown }
        run.tap(button)

        var page: WebViewDialogFragment? = null
        waitFor("the room level page") {
            page = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<WebViewDialogFragment>()?.firstOrNull(); page != null
        }
        val url = page!!.requireArguments().get("url").toString()
        assertTrue(url, url.contains("/room_task/index.html?room_id=77&"))
        page!!.dismissAllowingStateLoss()

        Router.route("/room/level/main").build()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val sheet = { all(run.activity.supportFragmentManager).filterIsInstance<RoomLevelMainDialog>().firstOrNull { it.view != null } }
        val rows = { sheet()?.view?.findViewById<RecyclerView>(R.id.recycler_list) }
        // The card, the heating, today's exp, the relation tasks and the coin task, each a row that shows.
        waitFor("the level's rows") { rows()?.findViewHolderForAdapterPosition(4)?.itemView?.isShown == true }
        val card = rows()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(listOf(R.id.tvRoomName, R.id.tvLevel, R.id.progressbarExp, R.id.expText).all { card.findViewById<View>(it).let { v -> v.isShown && v.height > 0 } })
        assertEquals("Send gifts", rows()!!.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.tvCoinName).text.toString())
        run.screenshot("room-level-sheet", sheet()!!.requireDialog().window!!.decorView)
    }

    /** C12: a heating that fails leaves the level sheet without its spinner, and the heat can be asked again. */
    @Test
    fun aFailedHeatCanBeAskedAgain() {
        run.answer = { c ->
            when {
                c.path.endsWith("join_room") -> room
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> "{\"code\":0,\"data\":{}}"
                c.path.endsWith("rooms/room_level_config") -> """{"code":0,"error":"","data":{"room_level_config":{"level":3,"exp":250,
                    "exp_max":1000,"room_id":"77","room_name":"My party"},"rank_level":0,"heat_room_info":{"heat_count":3,"heat_count_now":1}}}"""
                // A gateway's error page, which the heat's reply can't be read from.
                c.path.endsWith("rooms/heat_room") -> "<html>502 Bad Gateway</html>"
                else -> null
            }
        }
        run.start()
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "self_room" }, DataFormat.JSON).build()
        waitFor("my room") { (run.current() as? PublicLiveFragment)?.view != null }
        Router.route("/room/level/main").build()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val sheet = { all(run.activity.supportFragmentManager).filterIsInstance<RoomLevelMainDialog>().firstOrNull { it.view != null } }
        val heat = { sheet()?.view?.findViewById<RecyclerView>(R.id.recycler_list)?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.tv_heating_content) }
        waitFor("the heating row") { heat()?.isShown == true }
        for (times in 1..2) {
            // The button takes one tap a second (of the wall clock).
            Thread.sleep(1_000)
            run.tap(heat()!!)
            waitFor("the heat asked $times times") { run.requests.count { it.path.endsWith("rooms/heat_room") } == times }
            waitFor("the spinner gone") { !sheet()!!.requireView().findViewById<View>(R.id.loading_view).isShown }
        }
    }
}
