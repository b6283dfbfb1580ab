/*
 * Opens the third bottom tab and works through the PlaymateFragment's list. Accepting the first
 * applicant and rejecting the second must each post members/paid_relation with that applicant's id
 * as target and the matching is_refuse flag. The title row's recommend link then adds a
 * RecommendPlaymateFragment under the page. There a row's Apply opens a
 * PublicLiveAddPlaymateDialog whose bottom button sends the add request, after which the row's
 * Apply hides and close removes the panel. Views and fragments are resolved again through lambdas
 * at each step, because rows are rebound between steps.
 */
package com.velneto.relation.fragment

import androidx.fragment.app.FragmentManager
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutAddPlaymateBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.velneto.relation.databinding.FragmentRecommendPlaymateBinding
import com.velneto.relation.databinding.ListItemRelationPlaymateRecommendItemItemV2Binding
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.home.MainFragment
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** M1: the Playmates tab's applicants are accepted and rejected by tap; the title row's Recommended opens the recommended playmates, where a row's Apply sends its request and close closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PlaymateApplicantsTest {
    @get:Rule val run = AppRun()

    /**
     * Depth-first search for the PlaymateFragment. It descends into a child manager only for added
     * fragments, because reading childFragmentManager on an unattached fragment throws.
     */
    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun applicantsAreAcceptedAndRejectedByTap() {
        run.answer = { c -> when {
            // Two pending applicants with ids 51 and 52; the accept and reject checks look for
            // these ids as target.
            c.path.endsWith("room_intimate/playmate_list") -> """{"code":0,"data":{"list":[{"id":"51","nickname":"Cara","status":0},{"id":"52","nickname":"Dan","status":0}]}}"""
            c.path.endsWith("room_intimate/recommend_playmate") -> """{"code":0,"data":[{"member":{"id":"71","nickname":"Eve"}},{"member":{"id":"72","nickname":"Finn"}}]}"""
            c.path.endsWith("check/add_playmate") -> """{"code":0,"data":{"gold":0,"daily_free_times":3,"last_free_times":2}}"""
            c.path.endsWith("live/v6/mining/steal_list") -> """{"code":0,"data":{"list":[{"id":"41","nickname":"Ann","remain_seconds":0}],"steal_times":3,"steal_times_max":5}}"""
            else -> null
        } }
        run.start()
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        // Re-resolves the page's list on every call, so a rebuilt fragment or binding is picked
        // up.
        val list = { find(run.activity.supportFragmentManager)!!.mBinding!!.l }
        // Returns the first laid-out holder of the given class. The elvis binds tighter than ==,
        // so a ReceiveViewHolder must show the given name, while any other holder falls back to
        // comparing name with itself and always matches.
        fun <T> holder(type: Class<T>, name: String): T? = list().let { l ->
            (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) }.filterIsInstance(type).firstOrNull {
                (it as? PlaymateMainPageAdapter.ReceiveViewHolder)?.binding?.tvName?.text?.toString() ?: name == name
            }
        }
        run.waitFor("the applicants") { holder(PlaymateMainPageAdapter.ReceiveViewHolder::class.java, "Dan") != null }
        run.screenshot("playmate_applicants")

        run.tap(holder(PlaymateMainPageAdapter.ReceiveViewHolder::class.java, "Cara")!!.binding.ivAccept)
        val accept = run.awaitRequest("members/paid_relation")
        // The accept is form-encoded: the first applicant's id 51 as target, and is_refuse=false.
        assertTrue(accept.body, "target=51" in accept.body && "is_refuse=false" in accept.body)
        // After the accept Dan's row may not stand in the window yet (one CI run found it clipped): tapped once it does.
        run.waitFor("Dan's row in the window") { holder(PlaymateMainPageAdapter.ReceiveViewHolder::class.java, "Dan")!!.binding.ivReject.getGlobalVisibleRect(android.graphics.Rect()) }
        run.tap(holder(PlaymateMainPageAdapter.ReceiveViewHolder::class.java, "Dan")!!.binding.ivReject)
        // Searches every recorded request for id 52 with is_refuse=true, so the earlier accept
        // cannot satisfy this wait.
        run.waitFor("the rejection") { run.requests.any { it.path.endsWith("members/paid_relation") && "target=52" in it.body && "is_refuse=true" in it.body } }

        // TitleViewHolder matches whatever name is passed (see holder), so the empty string is
        // never compared.
        run.tap(holder(PlaymateMainPageAdapter.TitleViewHolder::class.java, "")!!.binding.tvRecommendTxt)
        run.waitFor("the recommended playmates") { find(run.activity.supportFragmentManager)!!.mBinding!!.i.isShown }
        val panel = { find(run.activity.supportFragmentManager)!!.childFragmentManager.fragments.filterIsInstance<RecommendPlaymateFragment>().first() }
        // Binds the panel's current view on each call and returns the first row whose nickname
        // contains the given text. It returns null while no such row is laid out.
        fun row(name: String) = FragmentRecommendPlaymateBinding.bind(panel().requireView()).recommendPlaymateRecyclerView.let { l ->
            (0 until l.childCount).map { ListItemRelationPlaymateRecommendItemItemV2Binding.bind(l.getChildAt(it)) }.firstOrNull { name in it.tvNickname.text }
        }
        run.waitFor("Eve and Finn") { row("Eve")?.tvNickname?.isShown == true && row("Finn") != null }
        run.screenshot("recommended_playmates")
        // Apply asks to add Eve; the sheet's Add playmate sends it, and her row is applied.
        run.tap(row("Eve")!!.tvApply)
        // The add sheet lives in NavigationManager's fragment manager, not the page's, and is
        // bound to its layout only once it has a view.
        val sheet = { NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<PublicLiveAddPlaymateDialog>()?.firstOrNull()?.view?.let { DialogLayoutAddPlaymateBinding.bind(it) } }
        run.waitFor("the add sheet's button") { sheet()?.bottomButton?.isShown == true }
        run.tap(sheet()!!.bottomButton)
        // The add request must carry the recommended member's id 71 together with type=100.
        run.waitFor("Eve's request") { run.requests.any { it.path.endsWith("members/paid_relation") && "target=71&type=100" in it.body } }
        // The row counts as applied once its Apply view no longer shows.
        run.waitFor("Eve applied") { !row("Eve")!!.tvApply.isShown }
        run.tap(FragmentRecommendPlaymateBinding.bind(panel().requireView()).close)
        // Passes once no RecommendPlaymateFragment remains among the page's child fragments.
        run.waitFor("the panel closed") { find(run.activity.supportFragmentManager)!!.childFragmentManager.fragments.none { it is RecommendPlaymateFragment } }
    }
}
