package com.cydanix.feature.report

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import java.net.URLDecoder

/** E7: /feedback/report_center lists the server's reasons; picking one and sending reports the routed member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ReportCenterFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aChosenReasonIsSentForTheRoutedMember() {
        run.answer = { call ->
            if (call.path.endsWith("reports/categories")) """{"code":0,"error":"","data":[{"title":"Spam","cid":"11"},{"title":"Fraud","cid":"12"}]}""" else null
        }
        run.start()
        // As the member page's "report" menu routes it.
        Router.route("/feedback/report_center").addParameter("member_id", "77").addParameter("report_source", "4").build()
        run.waitFor("the reasons") {
            (run.current() as? ReportCenterFragment)?.view?.findViewById<RecyclerView>(R.id.scrollListView)?.findViewHolderForAdapterPosition(1) != null
        }
        val page = run.current()!!.requireView()
        val reasons = page.findViewById<RecyclerView>(R.id.scrollListView)
        run.tap(reasons.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.clickArea))
        run.screenshot("report_center")
        // The photos' add tile, under the details, opens the picker.
        run.tap(page.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.imagePreview))
        run.waitFor("the picker") { run.current()!!.childFragmentManager.fragments.any { it is com.velneto.core.uikit.picker.PickerDelegateFragment } }
        run.tap(page.findViewById<View>(R.id.optionTwoText))
        val query = URLDecoder.decode(run.awaitRequest("reports/member").query, "UTF-8").split("&")
        assertTrue(query.toString(), query.containsAll(listOf("target_id=77", "report[report_category]=12", "report[reason]=Fraud->", "report[report_source]=4")))
        assertEquals(true, query.contains("report[report_sub_category]=0"))
    }
}
