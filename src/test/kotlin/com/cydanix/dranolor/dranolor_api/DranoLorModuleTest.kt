package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.data.live.LiveParamsBean
import app.dranolor.floatview.DranoLorFloatManager
import app.dranolor.floatview.FloatCloseZoneView
import app.dranolor.state.DranoLorState
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.cydanix.home.MainFragment
import com.alrivio.core.uikit.component.UiKitTextHintDialogFragment
import com.velneto.voice.match.dialog.PayForFindCpDialog
import com.velneto.voice.match.dialog.PublicLiveDoubleGameCommonDialog
import com.velneto.voice.match.findcp.FindCpMatchingFragment
import com.cydanix.feature.echo.echo_api.search.SearchRoomFragment
import com.cydanix.feature.echo.echo_api.search.SearchTabFragment
import com.cydanix.feature.echo.echo_api.ui.RoomListMainFragment
import com.velneto.game.mesh.MeshGameH5Fragment
import com.velneto.monopoly.fragment.MonopolyFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputPwdOrQmDialog
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKInviteDialog
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmAddMusicDialog
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmDialog
import com.cydanix.dranolor.dranolor_api.musicbg.adapter.LiveBgmOnlinePageAdapter
import com.cydanix.dranolor.dranolor_api.musicbg.view.LiveBackgroundMusicView
import com.imuxuan.floatingview.FloatingView
import com.velneto.playways.send.rp.dialog.FRPGrabRedPacketDialog
import format.DataFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import live.bgm.LiveBgmPlayer
import testing.AppRun
import java.util.concurrent.TimeUnit

/** The room's jobs from the Rooms tab's route (/friend/live) against the loopback server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DranoLorModuleTest {
    @get:Rule val run = AppRun()

    /** Room [id] of owner 9; the user (7) sits on seat 2 when [onMic]. */
    private fun room(id: Int, onMic: Boolean = false) = """{"code":0,"error":"","data":{"id":"$id","room_type":20001,"mode":20,"status":1,"title_theme":"Room $id",
        "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1},
        {"id":"7","nickname":"user7"${if (onMic) ""","mic_num":2,"mic_state":1""" else ""}}],
        "mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2${if (onMic) ""","uid":"7"""" else ""},"state":0},{"mic_num":3,"state":0},{"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""

    /**
     * The start as on a device that ran the app before: the module config the last start fetched is in the store.
     * The room's process-wide state starts empty, as in a new process (Robolectric keeps statics between tests).
     */
    private fun start() {
        DranoLorState.currentRoom = null
        DranoLorState.dataHolder = null
        DranoLorState.liveManager = null
        DranoLorModule.isJoining = false
        FloatingView.get().remove()
        LiveBgmPlayer.release()
        run.start()
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
    }

    private fun enter(id: Int) = Router.route("/friend/live")
        .addParameter("live_params", LiveParamsBean().apply { room_id = id; come_from = "room_list" }, DataFormat.JSON).build()

    private fun screen() = run.current() as PublicLiveFragment

    /** Lets the main thread's clock run on by [ms] (animations and delays the screens wait out). */
    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** C2: a locked room answers 20030; the password dialog's code goes out with /live/join and the room opens. */
    @Test
    fun aLockedRoomOpensWithItsPassword() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") && "\"password\":\"1234\"" in c.body -> room(77)
            c.path.endsWith("join_room") -> """{"code":20030,"error":"locked","data":null}"""
            else -> null
        } }
        start()
        enter(77)
        run.waitFor("the password dialog") { dialog()?.view != null }
        // The code field waits for the enter-password button.
        assertFalse(dialog()!!.requireView().findViewById<View>(R.id.etPassword).isShown)
        run.screenshot("c2-locked", dialog()!!.requireDialog().window!!.decorView)
        typePassword("c2-password")
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        val joins = run.requests.filter { it.path.endsWith("join_room") }
        assertEquals(2, joins.size)
        assertTrue(joins[1].body, "\"room_id\":77" in joins[1].body)
        assertEquals("77", screen().roomId)
        run.waitFor("the dialog gone") { NavigationManager.getFragmentManager()?.fragments?.none { it is PublicLiveInputPwdOrQmDialog } != false && dialog() == null }
    }

    /** The password dialog over the page on top. */
    private fun dialog() = run.current()?.childFragmentManager?.findFragmentByTag("PublicLiveInputPwdOrQmDialog") as? PublicLiveInputPwdOrQmDialog

    /** The enter-password button tapped (the dialog then drawn to [shot]), the user types 1234 digit by digit into the code field. */
    private fun typePassword(shot: String) {
        run.tap(dialog()!!.requireView().findViewById(R.id.btnInputPassword))
        val field = dialog()!!.requireView().findViewById<android.widget.EditText>(R.id.password_input)
        run.screenshot(shot, dialog()!!.requireDialog().window!!.decorView)
        "1234".forEach { field.setText(it.toString()) }
    }

    /** C3: a seat the server refuses (mic_apply answered with its error) shows the server's words once. */
    @Test
    fun aRefusedSeatShowsItsToastOnce() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(77)
            c.path.endsWith("room_intimate/mic_apply") -> """{"code":20031,"error":"This seat is locked","data":null}"""
            else -> null
        } }
        start()
        enter(77)
        val seat = { (run.current() as? PublicLiveFragment)?.mPublicLivePartySixMicContainer?.getMicViewByMicNum(2)?.findViewById<View>(R.id.mic_avatar_view) }
        run.waitFor("the room's seats") { seat()?.isShown == true }
        run.tap(seat()!!)
        assertShownOnce("This seat is locked")
    }

    /** The toast with [words] shows, and only once. */
    private fun assertShownOnce(words: String) {
        val refusals = { shadowOf(run.application).shownToasts.count { it.view?.findViewById<TextView>(R.id.text)?.text?.toString() == words } }
        run.waitFor("the refusal's toast") { refusals() > 0 }
        // The toasts' queue hands each toast on from its own thread: a second one would come meanwhile.
        Thread.sleep(300)
        run.idle()
        assertEquals(1, refusals())
    }

    /** C3: in a three-seat room (mode 24) the guest seat's take-a-seat (RoomPresenter.upMic), refused, shows the server's words once. */
    @Test
    fun aRefusedGuestSeatOfAThreeSeatRoomShowsItsToastOnce() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(77).replace("\"mode\":20", "\"mode\":24").replace(Regex(",\\{\"mic_num\":[456][^}]*\\}"), "")
            c.path.endsWith("room_intimate/mic_apply") -> """{"code":20032,"error":"The guest seat is taken","data":null}"""
            else -> null
        } }
        start()
        enter(77)
        // The user (sex 0) takes the male guest's seat, mic 2.
        val seat = { (run.current() as? PublicLiveFragment)?.mPublicLiveThreeMicContainer?.mBinding?.imageThird }
        run.waitFor("the guest seat") { seat()?.isShown == true }
        run.screenshot("c3-three-seat")
        run.tap(seat()!!)
        assertTrue(run.awaitRequest("room_intimate/mic_apply").body, "mic_num=2" in run.awaitRequest("room_intimate/mic_apply").body)
        assertShownOnce("The guest seat is taken")
    }

    /** C14: a family red packet in the room chat is grabbed; the result shows the coins won. */
    @Test
    fun aRedPacketInTheChatIsGrabbed() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(77)
            c.path.endsWith("pull_room_msgs") -> """{"code":0,"data":{"msg_list":[{"meta_type":"f_red_package","member":{"id":"9","nickname":"owner9"},"meta":{"frp":{"frp_id":"11","size":500}}}]}}"""
            c.path.endsWith("frp/snatch") -> """{"code":0,"data":{"frp_id":"11","frp_reward_type":1,"num":120,"status":0}}"""
            else -> null
        } }
        start()
        enter(77)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        val list = { screen().mBinding!!.messageView.findViewById<RecyclerView>(R.id.rvChatList) }
        run.waitFor("the red packet in the chat") { (list().adapter?.itemCount ?: 0) > 0 && list().findViewHolderForAdapterPosition(0) != null }
        run.tap(list().findViewHolderForAdapterPosition(0)!!.itemView)
        val grab = { NavigationManager.getFragmentManager()?.findFragmentByTag(FRPGrabRedPacketDialog.TAG) as? FRPGrabRedPacketDialog
            ?: run.activity.supportFragmentManager.fragments.filterIsInstance<FRPGrabRedPacketDialog>().firstOrNull() }
        run.waitFor("the grab dialog") { grab()?.view != null }
        run.screenshot("c14-packet", (grab() as DialogFragment).dialog!!.window!!.decorView)
        run.tap(grab()!!.requireView().findViewById(R.id.tvOpen))
        run.awaitRequest("frp/snatch")
        val money = { grab()!!.requireView().findViewById<TextView>(R.id.tvResultMoney) }
        // The result waits out the opening animation (550 ms from the tap) once the answer is in, whenever that comes.
        run.waitFor("the result") { later(100); money().visibility == View.VISIBLE }
        run.screenshot("c14-grabbed", (grab() as DialogFragment).dialog!!.window!!.decorView)
        assertTrue(money().text.toString(), money().text.endsWith("1.2")) // 120 cents, after the currency symbol where the config shows one
    }

    /** The room's background audio service's last start or stop. */
    private fun liveService(): String? = shadowOf(run.application).allStartedServices
        .lastOrNull { it.component?.className == LiveForegroundService::class.java.name }?.action

    /**
     * C9: the top menu's Minimize floats the room and keeps its audio on (the foreground service); a tap on the
     * float brings the room back, the float gone and the service stopped; the float dropped on its close
     * zone quits it (dropped elsewhere, it stays), the float and the service gone, and the next entry joins.
     */
    @Test
    fun aMinimisedRoomFloatsAndExitLeavesIt() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(if ("\"room_id\":78" in c.body) 78 else 77)
            else -> null
        } }
        start()
        enter(77)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        // The top menu's Minimize, past the buttons' double-tap guard (it counts wall-clock time).
        Thread.sleep(1100)
        run.tap(screen().mBinding!!.topView.findViewById(R.id.ivMore))
        val menu = { screen().childFragmentManager.findFragmentByTag("PublicLiveTopMenuDialogV2") as? DialogFragment }
        run.waitFor("the top menu") { menu()?.view != null }
        Thread.sleep(1100)
        run.tap(menu()!!.requireView().findViewById(R.id.llMinimize))
        run.waitFor("the float over /home") { DranoLorFloatManager.isFloatViewVisible() && run.current() is MainFragment }
        // The service starts once a second has passed since its last stop.
        run.waitFor("the foreground service") { later(100); liveService() == "start" }
        assertEquals("77", DranoLorState.currentRoom?.id)
        run.screenshot("c9-minimised")

        run.tap(FloatingView.get().getView()!!)
        run.waitFor("the room again") { (run.current() as? PublicLiveFragment)?.view != null }
        run.waitFor("the float gone and the service stopped") { later(100); !DranoLorFloatManager.isFloatViewShowing() && liveService() == "stop" }
        run.screenshot("c9-back")

        Router.route("/minimize/live/room").build()
        run.waitFor("the float again") { DranoLorFloatManager.isFloatViewVisible() && run.current() is MainFragment }
        run.waitFor("the foreground service again") { later(100); liveService() == "start" }
        // While the float is dragged its close zone shows at the bottom; a drop elsewhere hides it and keeps the room.
        val window = FloatingView.get().getView()!!.parent as ViewGroup
        val zone = { window.children.filterIsInstance<FloatCloseZoneView>().single() }
        val letGoElsewhere = drag(FloatingView.get().getView()!!, window.width / 4f, window.height / 3f)
        assertTrue(zone().isShown)
        letGoElsewhere()
        assertFalse(zone().isShown)
        assertTrue(DranoLorFloatManager.isFloatViewShowing() && run.requests.none { it.path.endsWith("quit_room") })
        // A drop on the zone quits the room.
        val letGo = drag(FloatingView.get().getView()!!, window.width / 2f, window.height - 20f)
        run.screenshot("c9-close-zone")
        letGo()
        assertEquals("room_id=77", run.awaitRequest("quit_room").query)
        run.waitFor("the service stopped") { later(100); liveService() == "stop" }
        // Entries are dropped until the quit's answer is in.
        run.waitFor("the quit's answer") { !DranoLorState.gameStarted }
        assertFalse(DranoLorFloatManager.isFloatViewShowing())
        assertNull(DranoLorState.currentRoom)
        assertNull(DranoLorState.liveManager)
        enter(78)
        run.waitFor("the next room") { run.current() is PublicLiveFragment && screen().roomId == "78" }
    }

    /** C9: the phone's back in a room, the gift panel open or nothing open, minimises it as the top menu's Minimize does. */
    @Test
    fun thePhonesBackMinimisesTheRoom() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(77)
            // A server whose app is out of review: the room's gift button shows.
            c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
            else -> null
        } }
        start()
        run.waitFor("the review check after login") { later(100); DangerousFuncChecker.getCurrentConfig() != null }
        enter(77)
        val gift = { screen().mBinding!!.inputView.findViewById<View>(R.id.ivGift) }
        run.waitFor("the gift button and the room's socket channel") { run.current() is PublicLiveFragment && gift().isShown && "7" in run.socket.roomMembers("77") }
        run.tap(gift())
        run.waitFor("the gift panel") { screen().childFragmentManager.findFragmentByTag("gift_room_panel")?.view?.isShown == true }
        listOf("c9-back-minimised", null).forEach { shot ->
            run.activity.onBackPressedDispatcher.onBackPressed()
            run.waitFor("the float over /home") { DranoLorFloatManager.isFloatViewVisible() && run.current() is MainFragment }
            shot?.let { run.screenshot(it) }
            assertTrue(run.requests.none { it.path.endsWith("quit_room") } && "7" in run.socket.roomMembers("77"))
            assertEquals("77", DranoLorState.currentRoom?.id)
            Thread.sleep(1100) // past the float's double-tap guard (wall-clock time)
            run.tap(FloatingView.get().getView()!!)
            run.waitFor("the room again") { (run.current() as? PublicLiveFragment)?.view?.isShown == true }
        }
    }

    /** With room 77 minimised, find-CP matching (/find/cp/match) asks first; the room is left only on Start matching. */
    @Test
    fun findCpAsksBeforeLeavingTheMinimisedRoom() {
        run.answer = { c -> if (c.path.endsWith("join_room")) room(77) else null }
        start()
        enter(77)
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view?.isShown == true }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the float over /home") { DranoLorFloatManager.isFloatViewVisible() && run.current() is MainFragment }
        Router.route("/find/cp/match").addParameter("request_type", 3).addParameter("event_source", "system_recommed_popup").build()
        fun words(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() })
        fun shown() = run.activity.supportFragmentManager.fragments.filterIsInstance<UiKitTextHintDialogFragment>()
            .singleOrNull { it.dialog?.isShowing == true }?.let { d -> words(d.dialog!!.window!!.decorView).associateBy { it.text.toString() } } ?: emptyMap()
        run.waitFor("the question") { later(100); shown().keys.containsAll(listOf("Leave the current room to start matching?", "Start matching")) }
        assertTrue(DranoLorFloatManager.isFloatViewVisible() && run.requests.none { it.path.endsWith("quit_room") })
        run.tap(shown().getValue("Start matching"))
        assertEquals("room_id=77", run.awaitRequest("quit_room").query)
        run.waitFor("the matching page") { run.current() is FindCpMatchingFragment }
    }

    /**
     * C1: with room 77 minimised (the phone's back), room 88 found by the Rooms tab's search (/live/join) leaves 77
     * first, as an entry from the Rooms list does: one quit_room for 77 before 88's join_room, 88's room opens, the float gone.
     */
    @Test
    fun aRoomFoundBySearchLeavesTheMinimisedRoomFirst() {
        run.answer = { c -> searchAnswer(c) ?: if (c.path.endsWith("join_room")) room(if ("\"room_id\":88" in c.body) 88 else 77) else null }
        start()
        enter(77)
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view?.isShown == true }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the float over /home") { DranoLorFloatManager.isFloatViewVisible() && run.current() is MainFragment }
        val result = search88()
        run.screenshot("c1-search-found")
        run.tap(result)
        run.waitFor("room 88's screen, the float gone") { (run.current() as? PublicLiveFragment)?.roomId == "88" && !DranoLorFloatManager.isFloatViewShowing() }
        val quits = run.requests.filter { it.path.endsWith("quit_room") }
        assertEquals(listOf("room_id=77"), quits.map { it.query })
        assertTrue(run.requests.indexOf(quits[0]) < run.requests.indexOfFirst { it.path.endsWith("join_room") && "\"room_id\":88" in it.body })
        run.screenshot("c1-search-entered")
    }

    /** The Rooms tab's new list (with its search) for members whose id ends in 7, its tabs, and room 88 found by search. */
    private fun searchAnswer(c: AppRun.Call) = when {
        c.path.endsWith("members/v6/getcfg") -> """{"code":0,"data":{"product_lab":{"room_list_tester":[7]}}}"""
        c.path.endsWith("public_live_list") -> """{"code":0,"data":{"room_tabs":[{"mode":20,"name":"Chat","tab_selected":true}]}}"""
        c.path.endsWith("rooms/search/info") -> """{"code":0,"data":{"room":[{"id":88,"mode":20,"title_theme":"Room 88"}]}}"""
        else -> null
    }

    /** From /home, the Rooms tab's search for 88 (its guide and create-room tip seen before); room 88's result row. */
    private fun search88(): View {
        StorageManager.getStorage(AuthManager.getUserId()).putBoolean(RoomListMainFragment.key, true)
        StorageManager.getDefaultStorage().putBoolean("has_show_create_room_tip_dialog", true)
        run.waitForRoomListTesters()
        run.tap(run.activity.findViewById(R.id.tab_room))
        val searchButton = { run.activity.findViewById<View>(R.id.close_image) }
        run.waitFor("the Rooms tab's search") { searchButton()?.isShown == true }
        run.tap(searchButton())
        run.waitFor("the search page") { (run.current() as? SearchTabFragment)?.view?.isShown == true }
        val search = (run.current() as SearchTabFragment).mBinding!!
        search.b.setText("88")
        run.tap(search.g)
        val result = { (run.current() as SearchTabFragment).childFragmentManager.fragments.filterIsInstance<SearchRoomFragment>().single()
            .mBinding!!.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        run.waitFor("room 88 found") { result()?.isShown == true }
        return result()!!
    }

    /**
     * C1/C2: a locked room found by the Rooms tab's search (/live/join) answers 20030 and opens its password dialog
     * over the search page; the code typed there goes out with the join and the room opens.
     */
    @Test
    fun aLockedRoomFoundBySearchOpensWithItsPassword() {
        run.answer = { c -> searchAnswer(c) ?: when {
            c.path.endsWith("join_room") && "\"password\":\"1234\"" in c.body -> room(88)
            c.path.endsWith("join_room") -> """{"code":20030,"error":"This room is locked","data":null}"""
            else -> null
        } }
        start()
        run.tap(search88())
        run.waitFor("the password dialog over the search page") { run.current() is SearchTabFragment && dialog()?.view?.isShown == true }
        typePassword("A-search-password")
        run.waitFor("room 88's screen") { (run.current() as? PublicLiveFragment)?.roomId == "88" }
        assertEquals(2, run.requests.count { it.path.endsWith("join_room") })
    }

    /** A finger on [view]'s middle moves in steps to ([x], [y]) of its window and rests there; the function returned lets go. */
    private fun drag(view: View, x: Float, y: Float): () -> Unit {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x0, y0) = at[0] + view.width / 2f to at[1] + view.height / 2f
        fun touch(action: Int, f: Float) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
            x0 + (x - x0) * f, y0 + (y - y0) * f, 0).let { view.rootView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0f)
        (1..5).forEach { touch(MotionEvent.ACTION_MOVE, it / 5f) }
        run.idle()
        return { touch(MotionEvent.ACTION_UP, 1f); run.idle() }
    }

    /** C9: exit from the room screen quits the room; entering it again joins it again. */
    @Test
    fun anExitedRoomIsJoinedAgain() {
        run.answer = { c -> if (c.path.endsWith("join_room")) room(77) else null }
        start()
        enter(77)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        Router.route("/exit/live/room").build()
        run.awaitRequest("quit_room")
        run.waitFor("/home and no room") { run.current() is MainFragment && DranoLorState.currentRoom == null && DranoLorState.dataHolder == null }
        enter(77)
        run.waitFor("the room again") { run.current() is PublicLiveFragment }
        assertEquals(2, run.requests.count { it.path.endsWith("join_room") })
    }

    /** C11: the games button's play-ways list opens background music; a song added from the online list plays in the room's audio. */
    @Test
    fun backgroundMusicPlaysASongAddedFromTheOnlineList() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(77, onMic = true) // background music is played from a seat
            c.path.endsWith("get_bgm_list") && "page=1" in c.query ->
                """{"code":0,"data":[{"song_id":31,"name":"Night song","singer":"Band","url":"https://cdn.example/night.mp3","source":2,"duration":180}]}"""
            c.path.endsWith("get_bgm_list") -> """{"code":0,"data":[]}"""
            else -> null
        } }
        start()
        enter(77)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        run.tap(screen().mBinding!!.inputView.getIvGame()!!)
        val ways = { screen().childFragmentManager.findFragmentByTag("PublicLiveBottomWaysDialog") as? DialogFragment }
        run.waitFor("the play ways") { ways()?.view != null }
        run.tap(ways()!!.requireView().findViewById(R.id.ivBgm))
        val bgm = { ways()!!.childFragmentManager.fragments.filterIsInstance<LiveBgmDialog>().firstOrNull() }
        run.waitFor("the music list") { bgm()?.view != null }
        val music = bgm()!!.requireView() as LiveBackgroundMusicView
        run.tap(music.binding.bottomIcon) // the empty list's add button
        val add = { bgm()!!.childFragmentManager.fragments.filterIsInstance<LiveBgmAddMusicDialog>().firstOrNull() }
        val row = { add()?.view?.findViewById<RecyclerView>(R.id.add_music_recycler_view)?.findViewHolderForAdapterPosition(0) as LiveBgmOnlinePageAdapter.BgmViewHolder? }
        run.waitFor("the online song") { row() != null }
        run.tap(row()!!.binding.firstText) // "add"
        run.waitFor("the song added") { row()!!.binding.secondText.visibility == View.VISIBLE }
        run.tap(add()!!.requireView().findViewById(R.id.ivBack))
        run.waitFor("the song in the room's list") { music.binding.musicList.adapter?.itemCount == 1 && music.binding.musicList.findViewHolderForAdapterPosition(0) != null }
        run.tap(music.binding.musicList.findViewHolderForAdapterPosition(0)!!.itemView)
        run.waitFor("the song playing") { LiveBgmPlayer.isPlaying() }
        assertEquals("Night song", LiveBgmPlayer.currentSong?.name)
        run.screenshot("c11-bgm", bgm()!!.dialog!!.window!!.decorView)
    }

    private val games = """{"code":0,"data":{"game_list":[{"game_id":"501","game_name":"Lucky wheel","game_type":3,"special":1,"show_room_mode":[20],"game_icon":"https://cdn.example/wheel.png",
        "mesh_info":{"game_id":501,"name":"Lucky wheel","download_url":"https://cdn.example/wheel.zip"}},
        {"game_id":"502","game_name":"Dice","game_type":1,"show_room_mode":[20]}]}}"""

    private fun meshGame() = screen().childFragmentManager.findFragmentByTag("MeshGameH5Fragment") as? MeshGameH5Fragment

    /** C13: the games button lists the room's games (get_game_list), one the server gives no icon too; a pick opens that game in the room. */
    @Test
    fun aGamePickedFromTheListOpensInTheRoom() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(77)
            c.path.endsWith("get_game_list") -> games
            else -> null
        } }
        start()
        enter(77)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        run.tap(screen().mBinding!!.inputView.getIvGame()!!)
        val ways = { screen().childFragmentManager.findFragmentByTag("PublicLiveBottomWaysDialog") as? DialogFragment }
        val list = { ways()?.view?.findViewById<RecyclerView>(R.id.rvGameList) }
        run.waitFor("the games in the list") { later(20); list()?.findViewHolderForAdapterPosition(1) != null }
        assertTrue(list()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_play_way_name).let { it.isShown && it.text == "Dice" })
        run.screenshot("c13-games", ways()!!.requireDialog().window!!.decorView)
        run.tap(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cl_play_way_root))
        run.waitFor("the game in the room") { meshGame()?.view != null }
        assertEquals(501L, (meshGame()!!.requireArguments().getSerializable("key_game_bean") as MeshGameBean).gameId)
    }

    /** C13: a room that is playing a mesh game opens that game on entry (its entry looked up in the room's game list). */
    @Test
    fun aRoomPlayingAGameOpensItOnEntry() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(77).replace("\"ext\":{", "\"ext\":{\"mesh_info\":{\"sud_game_id\":501},")
            c.path.endsWith("get_game_list") -> games
            else -> null
        } }
        start()
        enter(77)
        run.waitFor("the room's game") { run.current() is PublicLiveFragment && meshGame()?.view != null }
        assertTrue(run.awaitRequest("get_game_list").query, "all_mesh_game=true" in run.awaitRequest("get_game_list").query)
    }

    /** Monopoly: /monopoly/room/open enters the recommended family room, where the game opens by itself. */
    @Test
    fun monopolyOpensInTheRoomItEnters() {
        run.answer = { c -> when {
            c.path.endsWith("get_family_monopoly_farm_recomm") -> """{"code":0,"data":{"room_id":88}}"""
            c.path.endsWith("join_room") -> room(88).replace("\"room_type\":20001,\"mode\":20", "\"room_type\":30001,\"mode\":29")
            c.path.endsWith("get_monopoly_entrance") -> """{"code":0,"data":{"is_show_v2":true,"game_id":1}}"""
            c.path.endsWith("get_monopoly_game_info") -> """{"code":0,"data":{"status":0}}"""
            else -> null
        } }
        start()
        Router.route("/monopoly/room/open").build()
        assertTrue(run.awaitRequest("join_room").body, "\"room_id\":88" in run.awaitRequest("join_room").body)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        run.waitFor("the game") { later(100); screen().childFragmentManager.fragments.any { it is MonopolyFragment } }
        assertTrue(run.awaitRequest("get_monopoly_entrance").query, "room_id=88" in run.awaitRequest("get_monopoly_entrance").query)
    }

    /**
     * PK: another room's PK invite on the room's socket shows its dialog, whose Accept answers it
     * with pk/invite_reply ope 1; the room comes back whole from the PK page (its views' saved
     * states restored).
     */
    @Test
    fun aPkInviteIsAgreedTo() {
        run.answer = { c -> if (c.path.endsWith("join_room")) room(77) else null }
        start()
        enter(77)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        run.socket.pushToRoom("77", "PK_INVITE", """{"msgType":"PK_INVITE","invite_id":5,"pk_room":{"id":"88","title_theme":"Room 88"},
            "target_leaders":[{"id":"7"}]}""")
        val invite = { screen().childFragmentManager.findFragmentByTag("PKInviteDialog") as? PKInviteDialog }
        run.waitFor("the invite") { invite()?.view != null }
        run.screenshot("pk-invite", invite()!!.requireDialog().window!!.decorView)
        run.tap(invite()!!.requireView().findViewById(R.id.btnAgree))
        val reply = run.awaitRequest("pk/invite_reply")
        assertEquals("room_id=77&invite_id=5&ope=1", reply.body)

        // The PK page, as its link opens it, and back.
        Router.route("/public/live/pk/create").build()
        run.waitFor("the PK page") { run.current() !is PublicLiveFragment }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the room again") { (run.current() as? PublicLiveFragment)?.view?.isShown == true }
    }

    /**
     * Find-CP matching with no free match left (tryst2_cp answers 8500 and a price) shows the free times and asks
     * to pay, matching held while the question is open; a paid match the balance can't cover (50101) keeps the
     * page beneath the purchase, and it matches again, paid, when the user comes back.
     */
    @Test
    fun aPaidFindCpMatchWaitsForThePurchase() {
        run.answer = { c -> when {
            !c.path.endsWith("tryst2_cp") -> null
            "request_type=4" in c.body -> """{"code":50101,"error":"no balance","data":null}"""
            else -> """{"code":8500,"error":"","data":{"pay_cost":30,"free_total_times":3,"free_used_times":3}}"""
        } }
        start()
        Router.route("/find/cp/match").addParameter("request_type", 3).addParameter("event_source", "home").build()
        run.waitFor("the matching page") { run.current() is FindCpMatchingFragment }
        val page = run.current() as FindCpMatchingFragment
        val pay = { page.childFragmentManager.findFragmentByTag("PayForFindCpDialog") as? PayForFindCpDialog }
        run.waitFor("the pay question") { later(100); pay()?.view != null }
        val free = page.requireView().findViewById<TextView>(R.id.tvFreeTimes)
        assertTrue(free.text.toString(), free.isShown && "0/3" in free.text.toString())
        later(35_000)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
        assertTrue(all(run.activity.supportFragmentManager).none { it is PublicLiveDoubleGameCommonDialog })
        assertEquals(1, run.requests.count { it.path.endsWith("tryst2_cp") })
        run.tap(pay()!!.requireView().findViewById(R.id.btnContinue))
        run.waitFor("the paid match") { later(100); run.requests.any { "request_type=4" in it.body } }
        later(1000)
        assertTrue("${run.current()}", run.current() === page)
        run.controller.pause().resume()
        run.waitFor("the paid match again") { later(100); run.requests.count { "request_type=4" in it.body } == 2 }
    }
}
