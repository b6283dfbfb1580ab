package com.alrivio.business.moment

import android.view.View
import androidx.fragment.app.DialogFragment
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
import org.robolectric.shadows.ShadowDialog
import testing.AppRun

/** One's own moment: one tap on More opens its menu; Delete asks to confirm, and the confirm deletes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MomentDeleteTest {
    @get:Rule val run = AppRun()

    @Test
    fun ownMomentIsDeletedAfterItsConfirmation() {
        run.answer = { call ->
            when {
                call.path.endsWith("moment/v6/moments/list") && "category=self" in call.query ->
                    """{"code":0,"data":{"moment_list":[{"id":"601","content":"My walk","created_at_unix":1700000601,"time_desc":"1 h",
                    "member":{"id":"7","nickname":"Me"}}],"has_more":false}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/noclick/moment/moment_fragment").addParameter("target_id", "7").build()
        val card = { run.current()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        run.waitFor("my moment") { card()?.findViewById<View>(R.id.moreButton)?.isShown == true }
        run.screenshot("moment-own")

        run.tap(card()!!.findViewById(R.id.moreButton))
        val menu = ShadowDialog.getLatestDialog()
        assertEquals("one tap opens the menu", true, menu?.isShowing)
        run.screenshot("moment-own-menu", menu!!.window!!.decorView)
        run.tap(menu.findViewById(R.id.secondItem))

        val confirm = { run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.findViewById<View>(R.id.btnPositive) }
        run.waitFor("the confirmation") { confirm()?.isShown == true }
        run.screenshot("moment-delete-confirm", confirm()!!.rootView)
        run.tap(confirm()!!)
        assertEquals("PUT", run.awaitRequest("moment/v6/moment/601/destroy").method)
    }
}
