package com.cydanix.member.edit

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.contrarywind.view.WheelView
import com.cydanix.R
import com.cydanix.member.edit.fragment.EditNicknameFragment
import com.cydanix.member.edit.fragment.MemberEditFragment
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.cydanix.member.ttcard.view.ChooseBirthdayDialog
import com.velneto.select.county.databinding.FragmentSelectCountryBinding
import com.velneto.select.county.fragment.SelectCountryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.AppRun
import java.time.Duration

/**
 * G3: the edit page shows my profile's rows; its nickname row opens the nickname page; a new nickname (trimmed,
 * without line breaks) is sent to members/v6/update_info and the page goes back to the edit page; with no location
 * set, its location row opens the country page. An interest
 * card (/create/interest/card with its tag) shows the card the server holds, its rows and photos with their words;
 * a tap on its nickname row lets me change the card's nickname, and Save sends the card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class EditNicknameTest {
    @get:Rule val run = AppRun()

    private fun View.withText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun aNewNicknameIsSaved() {
        run.answer = { call ->
            when {
                call.path.endsWith("interest_card/get") -> """{"code":0,"data":{"card_type":1,"card_info":{"card_id":549,
                    "card_name":"Genshin","fixed_area":"Asia","all_area":["Asia","Europe"],"all_route":["Top","Mid"],"fixed_route":["Mid"],
                    "nickname":"Mia","pictures":[{"id":1,"url":"p1.png","risk_status":0}]}}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/member/edit").build()
        run.waitFor("the edit page") { run.current() is MemberEditFragment }
        val edit = (run.current() as MemberEditFragment).mBinding!!
        assertEquals("user7", edit.e.mBinding!!.rightText.text.toString())
        run.screenshot("edit_profile")
        run.tap(edit.e)
        run.waitFor("the nickname page") { run.current() is EditNicknameFragment }
        val page = run.current()!!.requireView()
        page.findViewById<EditText>(R.id.nicknameInput).setText(" Mia\n2 ")
        run.screenshot("edit_nickname")
        run.tap(page.findViewById<View>(R.id.submitButton))

        val call = run.awaitRequest("members/v6/update_info")
        assertTrue(call.body, call.body.contains("\"nickname\":\"Mia2\""))
        run.waitFor("the edit page again") { run.current() is MemberEditFragment }

        Router.route("/create/interest/card").addParameter("tag_id", 549).build()
        run.waitFor("the interest card") { run.current() is ICreateAlteNiaFragment }
        run.awaitRequest("interest_card/get")
        val card = run.current()!!.requireView()
        val rows = card.findViewById<RecyclerView>(R.id.list)
        run.waitFor("the card's rows") { rows.withText("Game nickname") != null }
        // Each row's name and value, and the photo strip's picked photo and empty slots, lie in the window.
        for (text in listOf("Region", "Asia", "Position", "Mid", "Game nickname", "So players can find you in the game", "Mia", "Add photo")) {
            val view = card.withText(text)
            assertTrue("$text shows", view != null && view.height > 0 && view.getGlobalVisibleRect(Rect()))
        }
        assertTrue(card.findViewById<View>(R.id.deleteButton).getGlobalVisibleRect(Rect()))
        run.screenshot("interest_card")
        // A tap on the nickname row puts the cursor in its field; the new nickname goes with Save.
        val nickname = rows.withText("Game nickname")!!.parent as View
        val field = nickname.findViewById<EditText>(R.id.contentEdit)
        assertFalse(field.hasFocus())
        run.tap(nickname)
        assertTrue(field.hasFocus())
        field.setText("Mia2")
        val cardPage = card.findViewById<View>(R.id.createText).parent as ViewGroup
        run.tap((0 until cardPage.childCount).map(cardPage::getChildAt).first { it.id == R.id.titleText })
        val save = run.awaitRequest("interest_card/edit")
        assertTrue(save.toString(), "room_id=0" in save.query && "Asia" in save.body && "Mia2" in save.body)
    }

    @Test
    fun aMemberWithNoLocationPicksACountry() {
        run.start()
        Router.route("/member/edit").build()
        run.waitFor("the edit page") { run.current() is MemberEditFragment }
        run.tap((run.current() as MemberEditFragment).mBinding!!.d)
        run.waitFor("the country page") { run.current() is SelectCountryFragment }
    }

    /** A search cleared within its second is dropped: the whole list stays; the same term searched again finds its countries. */
    @Test
    fun aClearedCountrySearchKeepsTheWholeListAndTheSameTermFindsAgain() {
        run.answer = { call -> if (call.path.endsWith("get_country_config"))
            """{"code":0,"data":{"options":[{"name":"Japan","code":"JP"},{"name":"Brazil","code":"BR"},{"name":"Jamaica","code":"JM"}]}}""" else null }
        run.start()
        Router.route("/member/edit").build()
        run.waitFor("the edit page") { run.current() is MemberEditFragment }
        run.tap((run.current() as MemberEditFragment).mBinding!!.d)
        run.waitFor("the country page") { run.current() is SelectCountryFragment }
        val page = FragmentSelectCountryBinding.bind(run.current()!!.requireView())
        run.waitFor("the countries") { page.countryList.adapter!!.itemCount == 4 }
        // The search waits a second after the last key, on the main looper's clock, and runs off it.
        fun type(text: String) {
            page.searchET.setText(text)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(500)
            run.idle()
        }
        page.searchET.setText("Ja")
        type("")
        assertEquals(4, page.countryList.adapter!!.itemCount)
        // The same term searched again after a clear shows its countries again.
        type("Ja")
        type("")
        type("Ja")
        assertEquals(2, page.countryList.adapter!!.itemCount)
    }

    @Test
    fun anotherYearKeepsTheMonthUnit() {
        run.start()
        Router.route("/member/edit").build()
        run.waitFor("the edit page") { run.current() is MemberEditFragment }
        run.tap((run.current() as MemberEditFragment).mBinding!!.b)
        val dialog = ShadowDialog.getLatestDialog() as ChooseBirthdayDialog
        // A finger drags the year wheel down by more than one row and lets go: the year before.
        val years = dialog.findViewById<WheelView>(R.id.wheel_one)!!
        val before = years.currentItem
        val x = years.width / 2f
        val y = years.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + years.height / 5f, MotionEvent.ACTION_UP to y + years.height / 5f).forEach { (action, at) ->
            val event = MotionEvent.obtain(time, time, action, x, at, 0)
            years.dispatchTouchEvent(event)
            event.recycle()
        }
        run.idle()
        assertEquals(before - 1, years.currentItem)
        val months = dialog.findViewById<WheelView>(R.id.wheel_two)!!
        assertEquals((1..12).map { "%02dM".format(it) }, (0 until months.itemsCount).map { months.adapter.getItem(it).toString() })
    }
}
