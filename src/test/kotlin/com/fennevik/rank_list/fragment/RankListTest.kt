package com.fennevik.rank_list.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydanix.R
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** K1: the charm banner of the Rooms tab opens the native leaderboards on the charm rank, which lists the ranked members. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RankListTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
        call.path.endsWith("config/name") && "rank_cfg" in call.query ->
            """{"code":0,"data":{"rank_cfg":{"show_native_rank":true}}}"""
        call.path.endsWith("v6/rank/list") && "rank_name=charm" in call.query -> """{"code":0,"data":{"member_list":[
            {"member_id":41,"nickname":"Ann","rank":1,"score":900},{"member_id":42,"nickname":"Bob","rank":2,"score":800},
            {"member_id":43,"nickname":"Cid","rank":3,"score":700},{"member_id":44,"nickname":"Dee","rank":4,"score":600}],
            "self":{"member_id":7,"nickname":"user7","rank":9,"score":10}}}"""
        else -> null
    }

    private fun Fragment.all(): List<Fragment> =
        listOf(this) + if (isAdded) childFragmentManager.fragments.flatMap { it.all() } else emptyList()

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRoomsTabsCharmBannerOpensTheCharmRank() {
        run.answer = ::answer
        run.start()
        run.activity.findViewById<View>(R.id.tab_room).performClick()
        fun banner() = run.current()?.all()?.filterIsInstance<NewCydanixTabFragment>()?.firstOrNull()?.view?.findViewById<View>(R.id.clCharmRank)
        // The banner opens the rank once it has bound the tab's own charm rank (its listener comes with the ranking).
        run.waitFor("the charm banner of the Rooms tab, bound", 30) { banner()?.isShown == true && banner()!!.hasOnClickListeners() }
        banner()!!.performClick()
        run.waitFor("the rank page", 30) { run.current() is RankListMainFragment }
        run.waitFor("the charm rank's members", 30) { texts(run.current()!!.requireView()).containsAll(listOf("Ann", "Dee")) }
        assertTrue(run.requests.any { it.path.endsWith("config/name") && "rank_cfg" in it.query })
        run.screenshot("rank_charm")
    }
}
