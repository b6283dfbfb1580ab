package com.fennevik.rank_list.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydanix.R
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import com.cydanix.home.MainFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** K1: the charm rank banner of the rooms tab opens the native leaderboards, which show the charm rank. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RankListTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("members/v6/config/name") && call.query.contains("rank_cfg") ->
            """{"code":0,"data":{"rank_cfg":{"show_native_rank":true}}}"""
        call.path.endsWith("v6/rank/list") && call.query.contains("rank_name=charm") -> """{"code":0,"data":{"member_list":[
            {"member_id":41,"nickname":"Ann","rank":1,"score":900},{"member_id":42,"nickname":"Bob","rank":2,"score":800}],
            "self":{"member_id":7,"nickname":"user7","rank":9,"score":10}}}"""
        else -> null
    }

    private fun <T : Fragment> find(type: Class<T>, fm: FragmentManager = run.activity.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else if (it.isAdded) find(type, it.childFragmentManager) else null }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRoomsTabOpensTheCharmRank() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(3)
        fun banner() = find(NewCydanixTabFragment::class.java)?.view?.findViewById<View>(R.id.clCharmRank)
        run.waitFor("the charm rank banner of the rooms tab") { banner()?.isShown == true }
        banner()!!.performClick()
        run.waitFor("the charm rank", 30) { run.current() is RankListMainFragment && "Ann" in texts(run.current()!!.requireView()) }
        run.screenshot("rank_charm")
        assertTrue(run.requests.any { it.path.endsWith("v6/rank/list") && it.query.contains("rank_name=charm") })
    }
}
