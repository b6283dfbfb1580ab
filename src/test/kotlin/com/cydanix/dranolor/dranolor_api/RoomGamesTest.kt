package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.feature.webview.ui.WebViewFragment
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.pk.ui.PKCreateFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKSelectRoomListFragment
import format.DataFormat
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

/** L4, C10: a bingo room and a room PK, from a room entered as the room list does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RoomGamesTest {
    @get:Rule val run = AppRun()

    private fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) =
        run.waitFor(what, seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Starts the app logged in and enters party room 77, whose [ext] the server gives; [answer] answers the rest. */
    private fun enter(ext: String, answer: (AppRun.Call) -> String? = { null }): PublicLiveFragment {
        run.answer = { c ->
            answer(c) ?: when {
                c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"title_theme":"Sunday party",
                    "ext":{"leader":{"id":"7","nickname":"user7"}$ext},"member_list":[{"id":"7","nickname":"user7","role":20}],
                    "mic_areas":[{"mic_num":1,"state":0}]}}"""
                c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
                else -> null
            }
        }
        run.start()
        // The start fetched the app configuration before the test's server was set; the room needs it.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null && ConfigManager.getAppConfig().get() != null }
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        return run.current() as PublicLiveFragment
    }

    /** L4: a room in a bingo game (game 1006) opens with the game's page over the room. */
    @Test
    fun aBingoRoomOpensItsGame() {
        val screen = enter(""","self_h5_info":{"game_ty":1006}""")
        waitFor("the bingo page") { screen.childFragmentManager.findFragmentByTag("Bingo_fragment")?.view != null }
        val page = screen.childFragmentManager.findFragmentByTag("Bingo_fragment")!!
        assertTrue(page is WebViewFragment && page.requireView().parent === screen.requireView().findViewById(R.id.bingoContainer))
        run.screenshot("room-bingo")
    }

    /**
     * C10: on the room PK page the owner taps the rival slot's word, "Pick a room"; the owner picks a rival on the
     * list, by a tap on its row, and starts the PK against it.
     */
    @Test
    fun aRivalRowStartsARoomPk() {
        enter("") { c ->
            when {
                c.path.endsWith("family/pk/living_list") -> """{"code":0,"error":"","data":{"list":[{"id":"88","title_theme":"Night owls",
                    "ext":{"leader":{"id":"5","nickname":"owl5"},"family_grade":{"grade":3,"cur_member_count":12}}}]}}"""
                c.path.endsWith("family/pk/start") -> """{"code":0,"error":"","data":{}}"""
                else -> null
            }
        }
        Router.route("/public/live/pk/create").build()
        waitFor("the room PK page") { (run.current() as? PKCreateFragment)?.view != null }
        val create = run.current() as PKCreateFragment
        val pick = create.requireView().findViewById<TextView>(R.id.create_pk_third_text)
        assertTrue(pick.hint.toString(), pick.text.isEmpty() && pick.hint.toString() == "Pick a room")
        run.screenshot("room-pk-create")
        run.tap(pick)
        val row = { (run.current() as? PKSelectRoomListFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor("the rival's row") { row() != null }
        run.screenshot("room-pk-rivals")
        run.tap(row()!!.findViewById(R.id.itemContainer))
        waitFor("the rival picked") { run.current() === create && create.requireView().findViewById<TextView>(R.id.create_pk_third_text).text.toString() == "Night owls" }
        run.tap(create.requireView().findViewById(R.id.create_pk_fourth_text))
        val start = run.awaitRequest("family/pk/start")
        assertTrue(start.toString(), "room_id=77" in start.body && "target_room_id=88" in start.body)
    }

    /**
     * C13: a room playing a mesh game whose coins the configuration shows: the jackpot and the coins stay hidden until
     * their data comes (the room owner a coin merchant); then the coin merchant tip ends left of the room's entrances,
     * the coins' "+" lies below the room's top bar and its tap opens the coin purchase.
     */
    @Test
    fun aMeshGamesCoinsShowWithTheirData() {
        val merchantAsked = java.util.concurrent.CountDownLatch(1)
        val answerMerchant = java.util.concurrent.CountDownLatch(1)
        val screen = enter(""","mesh_info":{"sud_game_id":501}""") { c ->
            when {
                c.path.endsWith("members/v6/getcfg") -> """{"code":0,"error":"","data":{"cocos_h5_game_common_config":{"token_display_game_list":[{"game_id":"501","game_type":3}]}}}"""
                c.path.endsWith("get_game_list") -> """{"code":0,"data":{"game_list":[{"game_id":"501","game_name":"Lucky wheel","game_type":3,"special":1,"show_room_mode":[20],
                    "mesh_info":{"game_id":501,"name":"Lucky wheel","safe_height":600,"download_url":"https://cdn.example/wheel.zip"}}]}}"""
                c.path.endsWith("members/v6/info") && "member_id=7" in c.query && app.dranolor.state.DranoLorState.currentRoom != null -> {
                    merchantAsked.countDown(); answerMerchant.await(20, java.util.concurrent.TimeUnit.SECONDS)
                    """{"code":0,"error":"","data":{"id":"7","member_id":"7","nickname":"user7","agent_id":3}}"""
                }
                c.path.endsWith("member-asset/v6/asset") -> """{"code":0,"error":"","data":{"total_count":1200,"silver_coin":30}}"""
                c.path.endsWith("v6/game/jackpot/info") -> """{"code":0,"error":"","data":{"pool_total":5000,"pool_incr":10}}"""
                else -> null
            }
        }
        fun page() = screen.childFragmentManager.findFragmentByTag("MeshGameH5Fragment")?.view
        waitFor("the game's page, asking about the room's owner") { page() != null && merchantAsked.count == 0L }
        val coins = page()!!.findViewById<View>(R.id.game_token_display)
        val jackpot = page()!!.findViewById<View>(R.id.jackpotView)
        assertTrue("coins ${coins.isShown}, jackpot ${jackpot.isShown} before their data", !coins.isShown && !jackpot.isShown)
        answerMerchant.countDown()
        waitFor("the coins") { coins.isShown && coins.width > 0 }
        fun box(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        // The coin merchant tip ends left of the room's entrance column, its lines wrapped within it.
        val tip = coins.findViewById<TextView>(R.id.tv_toast)
        val entrances = screen.requireView().findViewById<View>(R.id.entrance_include)
        waitFor("the coin merchant tip") { tip.isShown }
        assertTrue("tip ${box(tip)}, entrances ${box(entrances)}", box(tip).left >= 0 && box(tip).right <= box(entrances).left)
        assertTrue("the tip's lines run past it", (0 until tip.lineCount).all { tip.layout.getLineWidth(it) <= tip.width - tip.totalPaddingLeft - tip.totalPaddingRight })
        run.screenshot("room-mesh-coins")
        fun texts(v: View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        val plus = coins.findViewById<View>(R.id.iv_gold_add)
        val bar = screen.requireView().findViewById<View>(R.id.top_view)
        assertTrue("+ ${box(plus)} under the top bar ${box(bar)}", box(plus).top >= box(bar).bottom)
        // The jackpot shows with its pool, under the top bar, with Help; its arrow opens the prize levels and closes them.
        waitFor("the jackpot") { jackpot.isShown }
        assertTrue("jackpot ${box(jackpot)} under the top bar ${box(bar)}", box(jackpot).top >= box(bar).bottom)
        assertTrue(texts(jackpot).toString(), texts(jackpot).containsAll(listOf("Help", "Prizes")))
        val arrow = jackpot.findViewById<View>(R.id.ivArrow)
        val levels = jackpot.findViewById<View>(R.id.layoutExpand)
        run.tap(arrow)
        waitFor("the prize levels") { levels.isShown && levels.height > 0 }
        run.screenshot("room-mesh-jackpot-levels")
        run.tap(arrow)
        waitFor("the prize levels closed") { !levels.isShown }
        run.tap(plus)
        waitFor("the coin purchase") { run.activity.supportFragmentManager.fragments.any { it.javaClass.simpleName.startsWith("BuyRose") } }
    }
}
