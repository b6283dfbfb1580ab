/*
 * Drives the share sheet in party room 77, which user 7 owns, through its invite link, a friend
 * invite and the convene dialog. enter answers each request path with fixed JSON, starts the app,
 * waits for the configuration and the review check, then routes to the room screen. shareSheet
 * taps the share button and waits for friend 5's row, and convene taps the sheet's convene row and
 * waits for its dialog. The tests must call these in that order, since each helper works on the
 * screen or sheet the one before it returned. The two tests differ in the game card type passed to
 * enter and in what the convene request is expected to send.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.StringRes2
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
import java.net.URLDecoder
import java.time.Duration

/** The share button's sheet in a party room that the user (7) owns: the invite link, a friend's invite and the convene. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RoomConveneTest {
    @get:Rule val run = AppRun()

    /** Room 77, a party room (mode 20) that the user owns ([gameCard]: its card's game type), with the user's friend 5 to invite. */
    private fun enter(gameCard: Int = 0): PublicLiveFragment {
        // Each request is matched by the end of its path, and any path not listed gets null.
        run.answer = { c -> when {
            // Leader 7 and member 7 with role 20 make the user the owner, and the six mic areas
            // are all in state 0. gameCard goes into game_card.game_ty.
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"title_theme":"Sunday party",
                "ext":{"leader":{"id":"7","nickname":"user7"},"game_card":{"game_ty":$gameCard}},"member_list":[{"id":"7","nickname":"user7","role":20}],
                "mic_areas":[{"mic_num":1,"state":0},{"mic_num":2,"state":0},{"mic_num":3,"state":0},{"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""
            // One online playmate, id 5, fills the sheet's first row.
            c.path.endsWith("room_intimate/playmate_list") -> """{"code":0,"error":"","data":{"total":1,"list":[{"id":"5","nickname":"pal5","relation":1,"is_online":true}]}}"""
            c.path.endsWith("room_intimate/invite_join") || c.path.endsWith("room_intimate/invite_room_msg") -> """{"code":0,"error":"","data":{}}"""
            c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false}}"""
            // One convene mode, Classic, with two maps, two player counts and two views; the
            // game-card test picks from these lists.
            c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{"room_convene_config":{"modes_hpjy":[
                {"mode_name":"Classic","mode_maps":["Island","Desert"],"mode_count":["2 players","4 players"],"mode_view":["First person","Third person"]}]}}}"""
            else -> null
        } }
        run.start()
        // Reset and refresh after start, so configuration is loaded from these answers and not
        // from earlier state.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        return run.current() as PublicLiveFragment
    }

    /**
     * Each poll first advances the main looper by 100 ms, so delayed work posted by the screen
     * runs while waiting.
     */
    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Taps the room's share button: its sheet, once it lists friend 5 (its rows take their taps from then on). */
    private fun shareSheet(screen: PublicLiveFragment): PublicLiveFriendListDialog {
        waitFor("the share button") { screen.mBinding!!.topView.findViewById<View>(R.id.ivShare).isShown }
        run.tap(screen.mBinding!!.topView.findViewById(R.id.ivShare))
        // The sheet is looked up again on each call because it is added only after the tap.
        val sheet = { screen.childFragmentManager.findFragmentByTag("PublicLiveFriendListDialog") as? PublicLiveFriendListDialog }
        waitFor("friend 5 in the sheet") { sheet()?.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        return sheet()!!
    }

    /** Taps the sheet's convene row: the convene dialog. */
    private fun convene(screen: PublicLiveFragment, sheet: PublicLiveFriendListDialog): PublicLiveTeamConveneDialog {
        // listContainer is the sheet's convene row.
        run.tap(sheet.binding!!.listContainer)
        val convene = { screen.childFragmentManager.findFragmentByTag("ConveneDialog") as? PublicLiveTeamConveneDialog }
        waitFor("the convene dialog") { convene()?.view?.isShown == true }
        return convene()!!
    }

    /** C7, J3: the share button's sheet copies the invite link and invites a friend; its convene row's dialog sends the words to the league. */
    @Test
    fun convenesFromTheShareSheet() {
        val screen = enter()
        val sheet = shareSheet(screen)
        val friend = { sheet.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView }
        run.screenshot("room-share-sheet", sheet.requireDialog().window!!.decorView)

        // emptyContainer copies the invite link; the clipboard must then hold the user's id 7 and
        // room 77.
        run.tap(sheet.binding!!.emptyContainer)
        val clip = (run.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, "target_id=7&room_id=77" in clip)

        run.tap(friend().findViewById(R.id.action_container))
        val invite = run.awaitRequest("room_intimate/invite_join")
        // The invite body must name room 77 and friend 5 as a one-element uids list.
        assertTrue(invite.toString(), "\"room_id\":77" in invite.body && "\"uids\":[\"5\"]" in invite.body)
        waitFor("friend 5 invited") { friend().findViewById<View>(R.id.tv_invite_status).isShown }

        val convene = convene(screen, sheet)
        val dialog = convene.mBinding!!
        // The dialog starts with the default convene words before they are replaced.
        assertTrue(dialog.editText.text.toString() == LocaleManager.getString2(StringRes2.convene_share_default))
        dialog.editText.setText("Come sing with us")
        run.tap(dialog.recyclerView3.findViewHolderForAdapterPosition(1)!!.itemView)
        run.screenshot("room-convene", convene.requireDialog().window!!.decorView)
        run.tap(dialog.button)
        val sent = run.awaitRequest("room_intimate/invite_room_msg")
        // The query is URL-decoded first so the spaces in the words can be matched.
        val query = URLDecoder.decode(sent.query, "UTF-8")
        // Without a game card, the words become sub_title, scope is 3 and the title is the default
        // convene type.
        assertTrue(query, "room_id=77" in query && "sub_title=Come sing with us" in query && "scope=3" in query &&
            "title=${LocaleManager.getString2(StringRes2.convene_type_default)}" in query)
        // Sending closes the dialog, so its tag leaves the fragment manager.
        waitFor("the convene dialog closed") { screen.childFragmentManager.findFragmentByTag("ConveneDialog") == null }
    }

    /** A game card of type -3 sends its mode, the view, map and player count picked in the dialog instead of the words. */
    @Test
    fun aGameCardConveneSendsItsChoices() {
        val screen = enter(gameCard = -3)
        val dialog = convene(screen, shareSheet(screen)).mBinding!!
        // The first two lists each get their second item tapped. The expected text shows Third
        // person and the 4-player count, while the map stays Island, the first in the config.
        run.tap(dialog.recyclerView1.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.state_text_view))
        run.tap(dialog.recyclerView2.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.state_text_view))
        run.tap(dialog.button)
        val query = URLDecoder.decode(run.awaitRequest("room_intimate/invite_room_msg").query, "UTF-8")
        // With game card -3, sub_title joins mode, view and map, then the player count after an
        // underscore. scope is 1 and the title is the hpjy convene type.
        assertTrue(query, "sub_title=Classic-Third person-Island_4" in query && "scope=1" in query &&
            "title=${LocaleManager.getString2(StringRes2.convene_type_hpjy)}" in query)
    }
}
