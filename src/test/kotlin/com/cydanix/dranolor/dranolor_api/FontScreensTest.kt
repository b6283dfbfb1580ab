/*
 * Opens three screens that each hold a tab strip and checks that every tab label has a typeface.
 * Each test starts the app through the AppRun rule and reaches its screen by a route or a direct
 * show, then waits for that fragment or dialog. assertTabsDrawn finds the RecyclerView whose
 * adapter is of the given class, waits for its rows, and checks the first TextView of each row. A
 * screenshot is saved last: of the dialog's own window or view where the screen is a dialog, and
 * of the whole screen otherwise.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.adapter.RoomBlacklistVisitorTabAdapter
import com.cydanix.dranolor.dranolor_api.dialog.RoomBlacklistVisitorDialog
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyDealRecordTabAdapter
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyDealRecordFragment
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmAddMusicDialog
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmDialog
import com.cydanix.dranolor.dranolor_api.musicbg.adapter.LiveBgmTabAdapter
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

/** The screens whose tabs use the app's fonts (res/font) open with their tabs drawn in them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FontScreensTest {

    /**
     * The one AppRun instance that each test starts first and then drives for routing, taps, waits
     * and screenshots.
     */
    @get:Rule val run = AppRun()

    @Test
    fun theFamilyDealRecordOpens() {
        run.start()
        Router.route("/public_live/family/deal_record").build()
        // The as? cast gives null while another screen is current, so the wait goes on until this
        // fragment is on top and resumed.
        val page = await { run.current() as? FamilyDealRecordFragment }
        assertTabsDrawn(page.requireView(), FamilyDealRecordTabAdapter::class.java)
        run.screenshot("family-deal-record")
    }

    @Test
    fun theRoomBlacklistOpens() {
        run.start()
        Router.route("/friend/live/blacklist_visitor").build()
        // The dialog may sit in a child fragment manager, so find searches the whole tree down
        // from the activity.
        val dialog = await { find(RoomBlacklistVisitorDialog::class.java) }
        assertTabsDrawn(dialog.requireView(), RoomBlacklistVisitorTabAdapter::class.java)
        run.screenshot("room-blacklist", dialog.requireDialog().window!!.decorView)
    }

    /** The room's music list (as its menus show it) and its add button. */
    @Test
    fun addMusicOpens() {
        run.start()
        LiveBgmDialog.show(run.current()!!.childFragmentManager)
        // The dialog was shown in the current fragment's child manager, and find reaches it
        // through the recursive search.
        val list = await { find(LiveBgmDialog::class.java) }
        // The empty list's add button, or the top one once songs are in the list (an earlier test's, in this JVM).
        val add = { listOf(ViewIds2.sharedImage, ViewIds2.musicTopIcon).map { list.requireView().findViewById<View>(it) }
            .firstOrNull { it.isShown && it.width > 0 } }
        run.waitFor("the add button") { add() != null }
        run.tap(add()!!)
        val dialog = await { find(LiveBgmAddMusicDialog::class.java) }
        assertTabsDrawn(dialog.requireView(), LiveBgmTabAdapter::class.java)
        run.screenshot("add-music", dialog.requireView())
    }

    /**
     * Each check first advances the main looper by 20 ms so that posted work runs, then evaluates
     * what. A fragment counts only once it is resumed, so its view exists; any other non-null
     * value counts at once. For example, a dialog fragment found before it is resumed gives false,
     * and the next check tries again.
     */
    private fun <T : Any> await(what: () -> T?): T {
        var found: T? = null
        run.waitFor("the screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            found = what()
            found?.let { it !is Fragment || it.isResumed } ?: false
        }
        return found!!
    }

    private fun <T : DialogFragment> find(type: Class<T>): T? {
        // The search is depth-first in the order each manager lists its fragments. A match at one
        // level is returned before that fragment's children are searched, and those children are
        // searched before the next sibling. It returns null when nothing matches.
        fun search(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull { f ->
            if (type.isInstance(f)) type.cast(f) else search(f.childFragmentManager)
        }
        return search(run.activity.supportFragmentManager)
    }

    /** The tab strip (the list with [adapter]) shows its tabs, each in a loaded font. */
    private fun assertTabsDrawn(root: View, adapter: Class<*>) {
        // A list without an adapter fails isInstance(null). first throws if no list under root
        // carries the adapter.
        val tabs = lists(root).first { adapter.isInstance(it.adapter) }
        run.waitFor("the tabs") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The strip can bind its rows after the screen resumes, so the rows are awaited
            // separately.
            tabs.childCount > 0
        }
        for (i in 0 until tabs.childCount) {
            // This is the first TextView in the row's subtree, parent before children; a row
            // holding no TextView makes first throw.
            val label = texts(tabs.getChildAt(i)).first()
            assertNotNull("tab ${label.text}", label.typeface)
        }
    }

    /**
     * Collects the RecyclerViews under v: v itself first, then each child's subtree in child
     * order.
     */
    private fun lists(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View): List<TextView> =
        (if (v is TextView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
