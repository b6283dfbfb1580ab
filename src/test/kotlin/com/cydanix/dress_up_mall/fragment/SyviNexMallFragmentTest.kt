/*
 * Starts the app with a stubbed server and routes to the dress-up mall. The server returns a
 * two-item gift list and answers nothing else. The test waits for the mall fragment and for the
 * second card's view holder. It checks that the buy bar is hidden before that card is tapped, then
 * visible and showing the card's price of 990.
 */
package com.cydanix.dress_up_mall.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** O1: in the dress-up mall (/member/dress_up/mall) a tap on a dress-up's card shows the buy bar with its price. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SyviNexMallFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aCardsTapShowsTheBuyBar() {
        // Only the gift-list path gets a body; every other call is answered with null.
        run.answer = { call ->
            if (call.path.endsWith("member-asset/v6/gift_list")) """{"code":0,"data":{"gift":[
                {"id":301,"name":"Star frame","price":520,"valid_day":7},
                {"id":302,"name":"Moon frame","price":990,"valid_day":30}]}}"""
            else null
        }
        run.start()
        Router.route("/member/dress_up/mall").navigate()
        run.waitFor("the mall") { run.current() is SyviNexMallFragment }
        val page = run.current()!!.requireView()
        lateinit var list: RecyclerView
        // The holder at position 1, the 990 item, exists only once that row is bound, and tapping
        // it ties the price check to that item.
        run.waitFor("the dress-up cards") {
            list = page.findViewById(R.id.rcGiftList)
            list.findViewHolderForAdapterPosition(1) != null
        }
        val bar = page.findViewById<View>(R.id.bottomActionContainer)
        assertEquals(View.GONE, bar.visibility)

        run.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.itemCard))
        assertEquals(View.VISIBLE, bar.visibility)
        // contains rather than equality, so any text around the number 990 does not affect the
        // check.
        assertEquals(true, bar.findViewById<TextView>(R.id.priceText).text.contains("990"))
        run.screenshot("dress_up_mall_buy_bar")
    }
}
