/*
 * Checks the report page at /feedback/report_center under Robolectric through AppRun, routed as
 * the member page would route it. The canned categories give the reasons and their cid values. The
 * first test picks the money reason, fills the amount, opens the photo picker and sends. It then
 * decodes and splits the reports/member query into key=value parts and checks the member,
 * category, reason, amount in hundredths, and source. The second test types an amount with a
 * decimal comma, taps send and checks that no report request was made and that the page stays.
 */
package com.cydanix.feature.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.net.URLDecoder

/** E7: /feedback/report_center lists the server's reasons; picking one, giving its amount and sending reports the routed member; the page keeps its name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ReportCenterFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aChosenReasonIsSentForTheRoutedMember() {
        // Two reasons: Spam with cid 11, then Money swindled with cid 12, which is row 1.
        run.answer = { call ->
            if (call.path.endsWith("reports/categories")) """{"code":0,"error":"","data":[{"title":"Spam","cid":"11"},{"title":"Money swindled","cid":"12"}]}""" else null
        }
        run.start()
        // As the member page's "report" menu routes it.
        Router.route("/feedback/report_center").addParameter("member_id", "77").addParameter("report_source", "4").build()
        // A holder at position 1 means both reasons are bound and can be tapped.
        run.waitFor("the reasons") {
            (run.current() as? ReportCenterFragment)?.view?.findViewById<RecyclerView>(R.id.scrollListView)?.findViewHolderForAdapterPosition(1) != null
        }
        val page = run.current()!!.requireView()
        val reasons = page.findViewById<RecyclerView>(R.id.scrollListView)
        val amount = page.findViewById<EditText>(R.id.inputEdit)
        // No amount field is shown before a reason that asks for one is chosen.
        assertFalse(amount.isShown)
        // Row 1 is Money swindled, whose cid 12 is expected as report_category.
        run.tap(reasons.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.clickArea))
        run.screenshot("report_center")
        // The money reason asks for the amount lost under its own label; the top row still reads Report.
        assertEquals("Report", ((page.findViewById<View>(R.id.backImage).parent as ViewGroup).getChildAt(1) as TextView).text.toString())
        assertEquals("Amount lost", page.findViewById<TextView>(R.id.titleText).text.toString())
        // More than 300 px wide, so the field is usable, not collapsed to its hint.
        assertTrue(page.findViewById<View>(R.id.titleText).isShown && amount.isShown && amount.width > 300)
        run.tap(amount)
        amount.setText("12.5")
        // The photos' add tile, under the details, opens the picker.
        run.tap(page.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.imagePreview))
        // The picker is a child of the current fragment, so it is looked for in that fragment's
        // child manager.
        run.waitFor("the picker") { run.current()!!.childFragmentManager.fragments.any { it is com.velneto.core.uikit.picker.PickerDelegateFragment } }
        run.tap(page.findViewById<View>(R.id.optionTwoText))
        // The query is decoded before splitting, so the brackets in report[...] keys read
        // literally.
        val query = URLDecoder.decode(run.awaitRequest("reports/member").query, "UTF-8").split("&")
        // report_money 1250.0 is the typed 12.5 times 100; target_id 77 and report_source 4 come
        // from the route's parameters; the reason is the title followed by "->".
        assertTrue(query.toString(), query.containsAll(listOf("target_id=77", "report[report_category]=12", "report[reason]=Money swindled->", "report[report_money]=1250.0", "report[report_source]=4")))
        // With no sub-category chosen, the value 0 is sent.
        assertEquals(true, query.contains("report[report_sub_category]=0"))
    }

    /** E7: an amount that is no number (a decimal comma) is asked for again, not sent, and the page stays. */
    @Test
    fun anAmountThatIsNoNumberIsNotSent() {
        run.answer = { call ->
            if (call.path.endsWith("reports/categories")) """{"code":0,"error":"","data":[{"title":"Money swindled","cid":"12"}]}""" else null
        }
        run.start()
        Router.route("/feedback/report_center").addParameter("member_id", "77").addParameter("report_source", "4").build()
        run.waitFor("the reasons") {
            (run.current() as? ReportCenterFragment)?.view?.findViewById<RecyclerView>(R.id.scrollListView)?.findViewHolderForAdapterPosition(0) != null
        }
        val page = run.current()!!.requireView()
        run.tap(page.findViewById<RecyclerView>(R.id.scrollListView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.clickArea))
        // 12,5 uses a comma, which the page does not read as a number.
        page.findViewById<EditText>(R.id.inputEdit).setText("12,5")
        run.tap(page.findViewById<View>(R.id.optionTwoText))
        // Checked right after the tap: still on the report page and no reports/member call
        // recorded.
        assertTrue(run.current() is ReportCenterFragment && run.requests.none { it.path.endsWith("reports/member") })
    }
}
