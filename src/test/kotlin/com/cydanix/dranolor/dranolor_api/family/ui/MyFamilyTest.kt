package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.cydanix.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** J3: a member of a family sees it on the family tab: name, id and members, as the server holds them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyFamilyTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("members/v6/info") ->
            """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","family":{"id":31,"title_theme":"Sunset club"}}}"""
        call.path.endsWith("live/v6/family/info_list") -> """{"code":0,"data":{
            "room":{"id":"31","title_theme":"Sunset club","ext":{"leader":{"id":"7","nickname":"user7"}}},
            "member_list":[{"id":"7","nickname":"user7"},{"id":"41","nickname":"Ann"}]}}"""
        else -> null
    }

    private fun find(fm: FragmentManager): FamilyInfoFragmentMine? = fm.fragments.firstNotNullOfOrNull {
        it as? FamilyInfoFragmentMine ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theFamilyTabShowsMyFamily() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        run.waitFor("my family's page with its members") {
            find(run.activity.supportFragmentManager)?.view?.let { texts(it).containsAll(listOf("Sunset club", "Ann")) } == true
        }
        val page = texts(find(run.activity.supportFragmentManager)!!.requireView())
        run.screenshot("my_family")
        assertEquals(true, "ID:31" in page)
        assertEquals("room_id=31", run.awaitRequest("live/v6/family/info_list").query)
    }
}
