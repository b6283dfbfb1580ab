package com.alrivio.feature.moment.friend.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** F4: the close-friend invite page, opened by its route as the profile pages do. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CloseFriendInviteTest {
    @get:Rule val run = AppRun()

    /** The invite page's All tab lists who follows me; Erin's follow button follows her back. */
    @Test
    fun aFollowerIsFollowedBackFromTheInvitePage() {
        run.answer = { call ->
            when {
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
                call.path.endsWith("members/v6/followed_list") ->
                    """{"code":0,"data":{"has_more":false,"list":[{"id":"3003","name":"Erin","follow_type":2}]}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/moment/close_friend/invite").build()
        run.waitFor("the invite page") { run.current() is FragmentCloseFriendInvite }
        val page = run.current() as FragmentCloseFriendInvite
        page.requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2, false)
        val erin = {
            page.childFragmentManager.fragments.filterIsInstance<FollowFriendListFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
                .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                .firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == "Erin" }
        }
        run.waitFor("Erin's row") { erin() != null }
        run.screenshot("close-friend-invite")
        erin()!!.findViewById<View>(R.id.followButton).performClick()
        val follow = run.awaitRequest("members/v6/relations/follow").body
        assertTrue(follow, "\"target_id\":\"3003\"" in follow && "\"type\":1" in follow)
    }
}
