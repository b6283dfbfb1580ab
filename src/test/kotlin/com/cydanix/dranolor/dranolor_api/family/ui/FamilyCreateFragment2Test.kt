/*
 * Drives family creation from start to end on a 360 by 780 dp device. The test answers the sketch
 * call with every condition passed and opens the route. It waits for the condition dialog to show
 * the grade condition's desc, confirms, names the family and checks the create request. The dialog
 * is found by walking every fragment manager, since it may sit under a child manager rather than
 * the activity's own.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** J2: /try/show/create/family shows the conditions; with them passed, the create page creates the family for coins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyCreateFragment2Test {
    @get:Rule val run = AppRun()

    /**
     * Flattens a manager's fragments depth first, each fragment followed by everything under its
     * child manager, so a dialog added by a nested fragment is still found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private fun dialog() = run.activity.supportFragmentManager.all().filterIsInstance<FamilyCreateConditionDialog>().firstOrNull()

    @Test
    fun thePassedConditionCreatesTheFamily() {
        // Only the sketch path gets a body; all four conditions report is_pass true, and
        // cond_grade's desc is the text the wait below looks for.
        run.answer = { call ->
            when {
                call.path.endsWith("family/sketch") -> """{"code":0,"data":{
                    "cond_grade":{"cur_grade":12,"desc":"Wealth Lv.10","is_pass":true},
                    "cond_join":{"desc":"In no family","is_pass":true},
                    "cond_pay":{"is_pass":true,"need_rose":990,"total_rose":5000},
                    "cond_coin":{"is_pass":true,"need_value":100,"total_value":800}}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/try/show/create/family").build()
        run.waitFor("the conditions") { dialog()!!.requireView().findViewById<TextView>(R.id.tv_bind).text.toString() == "Wealth Lv.10" }
        run.tap(dialog()!!.requireView().findViewById(R.id.btn_confirm))
        run.waitFor("the create page") { NavigationManager.getCurrentFragment() is FamilyCreateFragment2 }
        val page = run.current() as FamilyCreateFragment2
        // Setting the name must leave the create button fully opaque, checked before it is tapped.
        page.binding!!.g.setText("Lions")
        assertEquals(1.0f, page.binding!!.n.alpha)
        run.tap(page.binding!!.n)
        val create = run.awaitRequest("family/create")
        // The body is passed as the assertion message, so a failure prints what was sent; it must
        // carry the typed name and a use_type of 6.
        assertTrue(create.body, create.body.contains("Lions") && create.body.contains("\"use_type\":6"))
    }
}
