/*
 * Drives the app from the member info route through my skill card, the upgrade dialog and its
 * Close, answering each server call with fixed JSON chosen by path ending. answer is installed as
 * run.answer. find searches the whole fragment tree for the dialog, so each step reads it again
 * rather than keeping one instance. The steps run in a fixed order: the profile loads, the card
 * takes taps, the dialog shows its preview, the upgrade request is sent, and Close removes the
 * sheet. Along the way the test asserts the upgrade request body and where the Close label sits.
 */
package com.fennevik.skill.dilaog

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import app.router2.Router
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import com.cydanix.member.info.frament.MemberInfoFragmentV2
import com.fennevik.skill.skill_main.databinding.DialogSkillUpgradePreviewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** P1: my profile lists my skills; a tap opens the upgrade, which upgrades the skill with my stones; its Close closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SkillUpgradeTest {
    @get:Rule val run = AppRun()

    /**
     * Matches on path endings only, so any host or prefix works. The skill list holds one skill
     * (id 3, level 1 of 5), which is why the dialog's list is expected to hold exactly one item.
     * Other paths get null.
     */
    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"1007","nickname":"Mia"}}"""
        call.path.endsWith("skill/info") ->
            """{"code":0,"data":{"skill_list":[{"skill_id":3,"name":"Fire","level":1,"max_lv":5}],"current_cp_lv":1}}"""
        // The preview reports 5 stones owned against a cost of 2 for level 2. Its skill id 3 is
        // the one the upgrade body must carry.
        call.path.endsWith("skill/upgrade_preview") -> """{"code":0,"data":{"skill_stone_num":5,
            "skill_data":{"skill_id":3,"name":"Fire","level":2,"max_lv":5,"upgrade_cost_skill_stone":2,"add_attack":5,"add_hp":20}}}"""
        call.path.endsWith("skill/upgrade") -> """{"code":0,"data":{}}"""
        else -> null
    }

    /**
     * Depth first: returns the first SkillUpgradeDialog in this manager, otherwise searches each
     * added fragment's child manager. It returns null when none is found, which is how the last
     * wait sees the sheet closed.
     */
    private fun find(fm: FragmentManager): SkillUpgradeDialog? = fm.fragments.firstNotNullOfOrNull {
        it as? SkillUpgradeDialog ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun mySkillUpgradesWithStones() {
        run.answer = ::answer
        run.start()
        // Opens member 7, the id that the members/v6/info answer returns.
        Router.route("/member/info").addParameter("id", "7").build()
        run.waitFor("my profile") { run.current() is MemberInfoFragmentV2 }
        // mBinding is private, so reflection reads it from the current fragment. The cast relies
        // on the previous wait having seen a MemberInfoFragmentV2.
        val page = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
            .get(run.current()) as FragmentMemberInfoV2Binding
        // The card takes its tap once it has bound the server's skills.
        val card = page.skillView.mBinding!!.contentLayout!!
        // A tap is made only after three things hold: skill/info was requested, the card has a
        // click listener, and the card is shown.
        run.waitFor("my skill card") { run.requests.any { it.path.endsWith("skill/info") } && card.hasOnClickListeners() && card.isShown }
        run.tap(card)
        run.waitFor("the upgrade dialog") { find(run.activity.supportFragmentManager)?.view != null }
        val dialog = DialogSkillUpgradePreviewBinding.bind(find(run.activity.supportFragmentManager)!!.requireView())
        run.awaitRequest("skill/upgrade_preview")
        run.waitFor("my skill in the dialog's list") { dialog.skillListView.adapter?.itemCount == 1 }
        run.waitFor("the preview's costs") { dialog.tvNeedSkillStoneCount.text.isNotEmpty() }
        // The dialog's own window is captured, because a dialog draws outside the activity's view
        // tree.
        run.screenshot("skill_upgrade", find(run.activity.supportFragmentManager)!!.requireDialog().window!!.decorView)
        // Picks paying with stones, which use_skill_stone=true in the body below confirms.
        run.tap(dialog.clSkillStoneRoot)
        // Upgrade acts once the dialog has selected the listed skill (on a later pass of the looper).
        run.waitFor("the upgrade") { run.tap(dialog.btnUpgrade); run.requests.any { it.path.endsWith("skill/upgrade") } }
        // Form-encoded body: skill 3 from the preview, paid with stones.
        assertEquals("skill_id=3&use_skill_stone=true", run.awaitRequest("skill/upgrade").body)
        // Close reads its word on its button, and a tap closes the sheet.
        fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        // Finds the label among the close icon's siblings by exact text and visibility. first
        // throws if no sibling matches.
        val word = (dialog.ivClose.parent as ViewGroup).children.first { it is TextView && it.isShown && it.text.toString() == "Close" }
        // Both rects are filled by getGlobalVisibleRect, and the word's rect must lie wholly
        // inside the icon's rect.
        assertTrue("Close reads on its button", rect(dialog.ivClose).contains(rect(word)))
        run.tap(dialog.ivClose)
        run.waitFor("the sheet closed") { find(run.activity.supportFragmentManager) == null }
    }
}
