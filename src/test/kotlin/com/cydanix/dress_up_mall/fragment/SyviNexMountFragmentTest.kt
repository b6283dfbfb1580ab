package com.cydanix.dress_up_mall.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/** O1: the mounts tab of my dress-ups lists my mounts and wears only a real one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SyviNexMountFragmentTest {
    @get:Rule val run = AppRun()

    /** Opens my dress-ups and taps the mounts tab, whose list the server answers with [mounts]. */
    private fun openMyMounts(mounts: String): View {
        run.answer = { call -> if (call.path.endsWith("member-asset/v6/my_mount_list")) """{"code":0,"data":{"gift":$mounts}}""" else null }
        run.start()
        Router.route("/member/dress_up/mine").navigate()
        run.waitFor("my dress-ups") { run.current() is SyviNexMineFragment }
        val tab = run.current()!!.requireView().findViewById<TabLayout>(R.id.e).getTabAt(1)!!.view
        run.waitFor("the mounts tab") { tab.isShown && tab.width > 0 }
        run.tap(tab)
        fun page() = run.current()!!.childFragmentManager.fragments.filterIsInstance<SyviNexMountFragment>().single().requireView()
        run.awaitRequest("member-asset/v6/my_mount_list")
        run.waitFor("my mounts") { page().findViewById<View>(R.id.rcGiftList).isShown || page().findViewById<View>(R.id.emptyStateLayout).isShown }
        return page()
    }

    @Test
    fun emptyOwnedListShowsTheMallEntry() {
        val page = openMyMounts("[]")
        run.waitFor("the mall entry") { page.findViewById<View>(R.id.emptyStateLayout).isShown && !page.findViewById<View>(R.id.rcGiftList).isShown }
        assertEquals(View.GONE, page.findViewById<View>(R.id.rcGiftList).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.emptyStateLayout).visibility)
    }

    @Test
    fun wearingAnEntryWithoutMountFailsOnItsRow() {
        val page = openMyMounts("""[{"id":5,"name":"Cloud"}]""")
        val list = page.findViewById<RecyclerView>(R.id.rcGiftList)
        run.waitFor("the row") { list.findViewHolderForAdapterPosition(0)?.itemView?.run { isShown && width > 0 } == true }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cloud", row.findViewById<TextView>(R.id.mountNameText).text.toString())
        run.screenshot("my_mounts")
        // "Use" on an entry with no mount: the presenter reports the failure without a request.
        run.tap(row.findViewById<TextView>(R.id.extraText))
        // ToastUtils' queue hands the toast to the main looper from its own thread: wait until it is there. A toast
        // of a failed request of the start may come after it, so it is looked for among the toasts shown.
        run.waitFor("the row's toast") { shadowOf(run.application).shownToasts.any { it.view?.findViewById<TextView>(R.id.text)?.text?.toString() == "Put on" } }
    }
}
