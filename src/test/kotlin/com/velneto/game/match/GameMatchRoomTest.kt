package com.velneto.game.match

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.velneto.game.match.fragment.GMMatchSelectFragment
import com.velneto.game.match.fragment.GMMatchingFragment
import app.navigation2.NavigationManager
import app.storage.mmkv.StorageManager
import app.dranolor.state.DranoLorState
import com.alrivio.core.uikit.view.effect.EffectView
import com.velneto.game.match.dialog.GmGotoChatDialog
import com.velneto.game.match.dialog.GmSettlementDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * D2: a game match from a tap on its mode's row; the matching page's result poll enters the matched room (join_room), and the
 * game's settlement message opens the settlement page, which plays the coins the user won; its Quit tells the server the
 * user will not play on and, where the server names a player, offers a chat with them (Send sends the words to that player,
 * Close goes back to the room); its Continue starts the next match.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class GameMatchRoomTest {
    @get:Rule val run = AppRun()

    private val seats = """"game_seats":[{"seat_index":1,"member_id":7,"nickname":"Mia","is_host":true},{"seat_index":2,"member_id":9,"nickname":"Leo"}]"""

    /** Whether the server has found the match that the matching page polls for. */
    private val found = AtomicBoolean(false)

    private val settlement = { NavigationManager.getFragmentManager()?.fragments?.firstOrNull { it is GmSettlementDialog && it.view != null } as GmSettlementDialog? }

    /** Matches, joins the room and ends the game there (the server's settlement message): the settlement page, as its Quit and Continue show. */
    private fun toTheSettlement(answer: (AppRun.Call) -> String? = { null }): GmSettlementDialog {
        run.answer = { c ->
            answer(c) ?: when {
                // The poll starts at the configured second and repeats each second.
                c.path.endsWith("members/v6/getcfg") -> """{"code":0,"data":{"game_match_client_cfg":{"match_query_cfg":{"start_query_second":1,"query_interval":1,"max_query_time":60}}}}"""
                c.path.endsWith("game_room_entry") -> """{"code":0,"data":{"game_name":"Ludo","match_type_list":[{"match_type":1,"match_type_desc":"2 players","vs_info":"1 vs 1","cost_coin":100,"win_coin":180}]}}"""
                c.path.endsWith("game/game_match") -> """{"code":0,"data":{"is_start":false,"game_match_info":{"game_match_id":5,"match_ty":1,$seats}}}"""
                c.path.endsWith("game/match_info") && !found.get() -> """{"code":0,"data":{"is_start":false,"game_match_info":{"game_match_id":5,"match_ty":1,$seats}}}"""
                c.path.endsWith("game/match_info") -> """{"code":0,"data":{"is_start":true,"room_id":99,"room_type":20001,"room_mode":20,"game_match_info":{"game_match_id":5,"is_start":true,$seats}}}"""
                c.path.endsWith("join_room") -> """{"code":0,"data":{"id":"99","room_type":20001,"mode":20,"status":1,"title_theme":"Ludo room"}}"""
                else -> null
            }
        }
        // The room's process-wide state starts empty, as in a new process (an earlier test's room stays in the statics).
        DranoLorState.currentRoom = null
        DranoLorState.dataHolder = null
        DranoLorState.liveManager = null
        run.start()
        // As on a device that ran the app before: the module config of the last start is in the store (the room screen reads it).
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        Router.route("/gm/match/detail").addParameter("game_ty", 23).addParameter("game_name", "Ludo").build()
        run.waitFor("the match modes") { (run.current() as? GMMatchSelectFragment)?.view?.findViewById<RecyclerView>(com.cydanix.R.id.recyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val list = (run.current() as GMMatchSelectFragment).requireView().findViewById<RecyclerView>(com.cydanix.R.id.recyclerView)
        run.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(run.awaitRequest("game/game_match").body.contains("\"game_ty\":23"))
        // The matching page polls the match until the server finds it.
        run.waitFor("the matching page") { run.current() is GMMatchingFragment }
        run.awaitRequest("game/match_info")
        found.set(true)
        val join = run.awaitRequest("room_intimate/join_room", 15)
        assertTrue(join.body, join.body.contains("\"room_id\":99"))
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }

        // The game ends: the server's settlement message comes on the app's socket.
        run.awaitSocket()
        run.socket.push("7", "PAY_GAME_SETTLE_REWARD_V2", """{"msgType":"PAY_GAME_SETTLE_REWARD_V2","uniq_msg_id":"settle-${System.nanoTime()}",
            "game_settle_info":{"game_match_id":5,"game_ty":23,"game_name":"Ludo","reward_gold":500,"game_settle":[
            {"member":{"rank":1,"id":"7","member_id":"7","nickname":"user7"},"score":120,"reward_coins":500,"win_type":2},
            {"member":{"id":"9","member_id":"9","nickname":"Leo"},"score":80,"reward_coins":0,"win_type":1}]}}""")
        run.waitFor("the settlement page") { settlement() != null }
        run.waitFor("the won coins' animation") { settlement()!!.requireView().findViewById<EffectView>(com.cydanix.R.id.svgaReward).getImageView()?.drawable != null }
        return settlement()!!
    }

    @Test
    fun theMatchedRoomIsJoined() {
        val page = toTheSettlement()
        run.screenshot("game_settlement", page.requireDialog().window!!.decorView)
        run.tap(page.requireView().findViewById(com.cydanix.R.id.quitButton))
        assertTrue(run.awaitRequest("game/member/event").body.contains("not_begin"))
        // The server has not found the next match yet: its matching page stays, polling, rather than
        // passing on to the room a second after it shows, between two looks of the wait. The
        // settlement's count-down, had it run out meanwhile, would have asked for a match as well.
        found.set(false)
        run.tap(page.requireView().findViewById(com.cydanix.R.id.continueButton))
        run.waitFor("the next match") { run.requests.count { it.path.endsWith("game/game_match") } >= 2 && settlement() == null && run.current() is GMMatchingFragment }
    }

    private val chat = { NavigationManager.getFragmentManager()?.fragments?.firstOrNull { it is GmGotoChatDialog && it.view != null } }

    /** The settlement's Quit, where the server names a player to chat with: the chat dialog in place of the settlement. */
    private fun quitToTheChat(): View {
        val page = toTheSettlement { c -> if (c.path.endsWith("chats/v6/game_match_info")) """{"code":0,"data":{"title":"Chat with Leo","target_id":"9","desc":"Say hello to your opponent","text":"Good game!"}}""" else null }
        run.tap(page.requireView().findViewById(com.cydanix.R.id.quitButton))
        run.waitFor("the chat dialog") { chat() != null && settlement() == null }
        return chat()!!.requireView()
    }

    @Test
    fun theChatSendsTheWordsToThePlayer() {
        val dialog = quitToTheChat()
        run.screenshot("game_goto_chat", (chat() as GmGotoChatDialog).requireDialog().window!!.decorView)
        run.tap(dialog.findViewById(com.cydanix.R.id.chatHintText))
        assertTrue(run.awaitRequest("chats/v6/say_hi").body.contains("target_id=9"))
        // The words go to that player as a text message.
        val sent = run.awaitRequest("chats/v6/send_msg").body
        assertTrue(sent, Regex("name=\"target_id\".*?\r\n\r\n9\r\n", RegexOption.DOT_MATCHES_ALL).containsMatchIn(sent) && sent.contains("Good game!"))
        run.waitFor("the room screen again") { chat() == null && run.current() is PublicLiveFragment }
    }

    @Test
    fun theChatCloses() {
        run.tap(quitToTheChat().findViewById(com.cydanix.R.id.chatEmojiButton))
        run.waitFor("the room screen again") { chat() == null && run.current() is PublicLiveFragment }
        assertTrue(run.requests.none { it.path.endsWith("send_msg") })
    }
}
