/*
 * Checks the tasks tab of the user's family page. The task list answer holds a finished Chat task
 * in tab 1 and task 20 in tab 3, with the family's activeness at 40. Claiming either sends
 * family_task_achieved with that task's id. openTasks is the shared setup: it starts the app,
 * picks the fifth bottom tab and opens the Tasks tab by its label. It then waits for the task and
 * for the pager's slide, and returns the tab fragment for each test to search.
 */
package com.cydanix.dranolor.dranolor_api.family.ui.tabs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogTaskRewardReceiveBinding
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyTaskRewardReceiveDialog
import com.cydanix.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** J4: on my family's page the tasks tab lists the family's tasks; a finished task's reward, and a filled box's, is claimed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyTasksTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("members/v6/info") ->
            """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","family":{"id":31,"title_theme":"Sunset club"}}}"""
        call.path.endsWith("live/v6/family/info_list") -> """{"code":0,"data":{
            "room":{"id":"31","title_theme":"Sunset club"},"member_list":[{"id":"7","nickname":"user7"}]}}"""
        // Chat's progress of 5 out of 5 shows as Chat(5/5); the tab-3 task, id 20, is the one the
        // box claims, as the last test checks.
        call.path.endsWith("family_task_list") -> """{"code":0,"data":{"activeness":40,"tabs":[
            {"task_tab":1,"tasks":[{"task_id":9,"task_name":"Chat","cur_progress":5,"total_progress":5,"award_activeness":30,"status":1}]},
            {"task_tab":3,"tasks":[{"task_id":20,"total_progress":50,"status":1}]}]}}"""
        call.path.endsWith("family_task_achieved") -> """{"code":0,"data":{}}"""
        else -> null
    }

    /**
     * Takes a Class, so one finder serves both the tab fragment and the reward dialog; it descends
     * only into added fragments.
     */
    private fun <T> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else if (it.isAdded) find(it.childFragmentManager, type) else null
    }

    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
    /**
     * Returns the first shown TextView whose text matches exactly, or null.
     */
    private fun text(root: View, s: String) = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == s }

    private fun openTasks(): TabFamilyTaskListFragment {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        val root = { run.activity.window.decorView }
        run.waitFor("the family page's tasks tab") { text(root(), "Tasks") != null }
        // The label itself may not take taps, so the nearest ancestor with a click listener is
        // tapped.
        run.tap(generateSequence<View>(text(root(), "Tasks")) { it.parent as? View }.first { it.hasOnClickListeners() })
        run.waitFor("the family's task") { text(root(), "Chat(5/5)") != null }
        // The pager slides to the tab as the window is drawn (it moves on each frame); draw it after the slide's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        run.screenshot("family_tasks_tab")
        return find(run.activity.supportFragmentManager, TabFamilyTaskListFragment::class.java)!!
    }

    @Test
    fun theTasksTabClaimsAFinishedTasksReward() {
        val tasks = openTasks()
        val claim = views(tasks.requireView()).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Claim" }
        run.tap(claim)
        assertEquals("task_id=9", run.awaitRequest("family_task_achieved").body)
        // After the claim the same Claim view must be dimmed to half alpha.
        run.waitFor("the reward shown as received") { claim.alpha == 0.5f }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        run.screenshot("family_tasks")
    }

    @Test
    fun aFilledBoxClaimsItsReward() {
        val tasks = openTasks()
        val box = tasks.requireView().findViewById<View>(R.id.iv_1)
        // The box must be shown and have a listener before a tap can claim it.
        run.waitFor("the filled box") { box.isShown && box.hasOnClickListeners() }
        run.tap(box)
        val dialog = { find(run.activity.supportFragmentManager, FamilyTaskRewardReceiveDialog::class.java) }
        run.waitFor("the box's reward") { dialog()?.view != null }
        val reward = dialog()!!.requireView()
        run.screenshot("family_box_reward", reward.rootView)
        // The reward dialog's window must be exactly as wide as the activity's window.
        assertEquals("the reward card fills the window's width", run.activity.window.decorView.width, reward.rootView.width)
        run.tap(FamilyDialogTaskRewardReceiveBinding.bind(reward).confirmButton)
        assertEquals("task_id=20", run.awaitRequest("family_task_achieved").body)
        // After confirm, the dialog must be gone from the fragment managers.
        run.waitFor("the reward dialog closed") { dialog() == null }
    }
}
