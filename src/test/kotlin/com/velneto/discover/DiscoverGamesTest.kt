/*
 * Drives the Discover tab through two flows under Robolectric, with server answers matched on path
 * endings. In the first, a listed game asks for a room, then Create room with Billiards picked
 * asks to create one. In the second, a matching game's Create room offers its modes, creates a
 * match, invites a friend and starts the game. Both find overloads walk the fragment tree for a
 * fragment of a given type whose view exists. text walks a view tree for a shown TextView with
 * exact text. Views are looked up again after each wait, and checks cover layout through global
 * visible rects as well as request bodies.
 */
package com.velneto.discover

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.home.MainFragment
import com.cydanix.R
import com.velneto.game.match.dialog.GmCreateSelectDialog
import com.velneto.game.match.dialog.GmInviteDialog
import com.velneto.game.match.fragment.GMMatchingFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * L5: the Discover tab lists the games of live/v6/rooms/game_tabs; tapping one asks the server for a room of that game.
 * Its Create room opens the create page, where a picked game's Create room asks for a room of that game.
 * D2: for a game that matches, Create room offers its modes; the picked mode creates the match, whose page invites a
 * friend and starts the game now.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DiscoverGamesTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        // Two entry games, Ludo (game_ty 3) and Billiards (6). In the create list only Ludo sets
        // support_game_match.
        call.path.endsWith("live/v6/rooms/game_tabs") -> """{"code":0,"data":{"game_entry_list":[
            {"game_ty":3,"nickname":"Ludo","game_meta_type":1},{"game_ty":6,"nickname":"Billiards","game_meta_type":1}],
            "game_auth_create_list":[{"game_ty":3,"nickname":"Ludo","support_game_match":true},{"game_ty":6,"nickname":"Billiards"}]}}"""
        // One mode, match_type 1 costing 100 coins; the match request must echo match_type 1.
        call.path.endsWith("game_room_entry") -> """{"code":0,"data":{"game_name":"Ludo","match_type_list":[{"match_type":1,"match_type_desc":"2 players","vs_info":"1 vs 1","cost_coin":100}]}}"""
        // The created match has id 5, which both the invite and the quick start must carry.
        call.path.endsWith("game/game_match") -> """{"code":0,"data":{"is_start":false,"game_match_info":{"game_match_id":5,"match_ty":1,
            "game_seats":[{"seat_index":1,"member_id":7,"nickname":"user7","is_host":true}]}}}"""
        // Friend Leo has id 9, which the invite must send as its target_id.
        call.path.endsWith("playmate_list") -> """{"code":0,"data":{"list":[{"id":"9","nickname":"Leo","relation":1,"is_online":true}]}}"""
        call.path.endsWith("anchor/recommend_user_liver_list") -> """{"code":0,"data":{"data":[{"id":"501","content":"Sunny day","member":{"id":"2501","nickname":"Alice"}}]}}"""
        else -> null
    }

    /**
     * Returns the first fragment of the given type whose view exists, searching depth first. An
     * added fragment's children are searched only when the fragment itself does not match.
     * type.cast keeps the result typed as T.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        it.takeIf { type.isInstance(it) && it.view != null }?.let(type::cast) ?: if (it.isAdded) find(it.childFragmentManager, type) else null
    }

    private fun find(fm: FragmentManager) = find(fm, DiscoverFragment::class.java)

    /**
     * isShown is false when the view or any ancestor is not visible, so hidden subtrees are pruned
     * and only text on screen matches.
     */
    private fun text(v: View, s: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it), s) }
        else -> null
    }

    @Test
    fun aGameFromTheDiscoverTabLooksForItsRoom() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(1)
        // Searches again on every call, since the tab's list may be rebuilt as answers arrive.
        fun ludo() = find(run.activity.supportFragmentManager)?.view?.let { text(it, "Ludo") }
        run.waitFor("the games") { ludo() != null }
        run.screenshot("discover_games")
        // The Games heading comes first; each game's name lies on its picture.
        val tab = find(run.activity.supportFragmentManager)!!.requireView()
        // Rects in the root view's coordinates, so views in different parents compare directly.
        fun box(v: View) = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        // The list is sorted as its sections come in: wait for its last order.
        run.waitFor("the Games heading above the games, each name on its picture") {
            // heading.bottom <= picture.top puts the heading above each game, and contains puts
            // each name within its own picture.
            val heading = box(text(tab, run.activity.getString(R.string.gameTitle))!!)
            listOf("Ludo", "Billiards").map { text(tab, it)!! }.all { name ->
                val picture = box((name.parent as View).findViewById(R.id.iconView))
                heading.bottom <= picture.top && picture.contains(box(name))
            }
        }
        // The Moments heading has its moment's card right under it.
        run.waitFor("Alice's moment under its heading") {
            // The gap from the heading's bottom to Alice's top must be 0 to 120 px; a negative gap
            // would put her above it.
            box(text(tab, "Alice")!!).top - box(text(tab, run.activity.getString(R.string.momentTitle))!!).bottom in 0..120
        }
        var row: View = ludo()!!
        // Climbs from the name to the child directly under the RecyclerView, so the tap lands on
        // the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        run.tap(row)
        val match = run.awaitRequest("live/v6/activity/game_player/match")
        // Tapping Ludo's row must send game_ty 3.
        assertTrue(match.body, match.body.contains("game_ty=3"))

        // The games' Create room opens the create page, whose grid offers the games; Billiards picked, Create room asks for its room.
        run.waitFor("the Discover tab again") { run.current() is MainFragment }
        run.tap(find(run.activity.supportFragmentManager)!!.requireView().let { text(it, run.activity.getString(R.string.create_room)) }!!)
        run.waitFor("the create page") { run.current() is CreateGameRoomFragment }
        val grid = run.current()!!.requireView().findViewById<RecyclerView>(R.id.list)
        // A bound holder at position 2 means the grid has at least three items; it is tapped next
        // as Billiards, which the body check confirms.
        run.waitFor("the games to pick") { grid.findViewHolderForAdapterPosition(2) != null }
        run.screenshot("create_game_room")
        run.tap(grid.findViewHolderForAdapterPosition(2)!!.itemView)
        run.tap(run.current()!!.requireView().findViewById(R.id.hintText))
        val create = run.awaitRequest("live/v6/rooms/recommend_game_room")
        // The form body must carry Billiards' game_ty 6 and is_create=true.
        assertTrue(create.body, "game_ty=6" in create.body && "is_create=true" in create.body)
    }

    @Test
    fun aMatchCreatedFromDiscoverInvitesAFriend() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(1)
        // This lambda and the ones below run their lookups again on each call, because views may
        // be replaced between waits.
        val create = { find(run.activity.supportFragmentManager)?.view?.let { text(it, run.activity.getString(R.string.create_room)) } }
        run.waitFor("the games' Create room") { create() != null }
        run.tap(create()!!)
        run.waitFor("the create page") { (run.current() as? CreateGameRoomFragment)?.view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(1) != null }
        // Ludo, picked first, matches: its modes to pick from.
        run.tap(run.current()!!.requireView().findViewById(R.id.hintText))
        val sheet = { find(run.activity.supportFragmentManager, GmCreateSelectDialog::class.java) }
        val mode = { sheet()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        run.waitFor("the modes") { mode() != null }
        run.screenshot("gm-create-modes", sheet()!!.requireDialog().window!!.decorView)
        // A mode's row: its name at the start, its cost at the end of the same line.
        val (name, cost) = listOf(R.id.tvModeName, R.id.tvModeCost).map { android.graphics.Rect().also { r -> mode()!!.findViewById<View>(it).getGlobalVisibleRect(r) } }
        // The cost must start right of the name's end, with vertical centres less than 4 px apart,
        // so both sit on one line.
        assertTrue("$name $cost", cost.left > name.right && kotlin.math.abs(cost.centerY() - name.centerY()) < 4)
        run.tap(mode()!!)
        val match = run.awaitRequest("game/game_match").body
        // This body is JSON rather than form data, so keys are matched with their quotes.
        assertTrue(match, "\"game_ty\":3" in match && "\"match_type\":1" in match && "\"is_create\":true" in match)
        run.waitFor("the created match's page") { (run.current() as? GMMatchingFragment)?.view?.findViewById<View>(R.id.tvQuickStart)?.isShown == true }
        run.screenshot("gm-created-match")
        run.tap(run.current()!!.requireView().findViewById(R.id.tvInviteFriend))
        val invite = { find(run.activity.supportFragmentManager, GmInviteDialog::class.java) }
        val friend = { invite()?.view?.findViewById<RecyclerView>(R.id.friendListRecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        run.waitFor("the friends to invite") { friend() != null }
        run.screenshot("gm-invite", invite()!!.requireDialog().window!!.decorView)
        run.tap(friend()!!.findViewById<View>(R.id.d))
        // Friend 9 appears as a string and match 5 as a number, as in the JSON answers.
        assertTrue(run.awaitRequest("game/invite_game_match").body.let { "\"target_id\":\"9\"" in it && "\"game_match_id\":5" in it })
        run.waitFor("Invited in the friend's row") { friend()!!.findViewById<View>(R.id.g).isShown }
        // The invite sheet is dismissed directly before quick start is tapped.
        invite()!!.dismiss()
        run.tap(run.current()!!.requireView().findViewById(R.id.tvQuickStart))
        assertTrue(run.awaitRequest("game/quick_start").body.contains("\"game_match_id\":5"))
    }
}
