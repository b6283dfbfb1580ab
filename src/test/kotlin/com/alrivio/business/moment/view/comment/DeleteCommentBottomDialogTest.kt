/*
 * A test that builds the comment action sheet with three labels, shows it on a bare
 * FragmentActivity and checks the label texts. It then clicks the second choice and checks that
 * the listener got exactly that label once and that the sheet closed.
 */
package com.alrivio.business.moment.view.comment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** F3: the comment's action sheet shows the given choices and hands the tapped one back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteCommentBottomDialogTest {

    @Test
    fun showsTheChoicesAndReturnsTheTappedOneThenCloses() {
        // A plain FragmentActivity under a bare Application is enough to host the dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Records every label the listener receives, so both a missing call and a duplicate call
        // fail the equality check below.
        val tapped = mutableListOf<String?>()
        val dialog = DeleteCommentBottomDialog(activity, object : DeleteCommentBottomDialog.OnTextClickListener {
            override fun onClick(text: String?) {
                tapped += text
            }
        }).setFirstText("Reply").setSecondText("Delete").setThirdText("Cancel")
        dialog.show()
        // Draining the main looper lets the show finish before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Reply", dialog.findViewById<TextView>(R.id.tvFirst).text.toString())
        assertEquals("Cancel", dialog.findViewById<TextView>(R.id.tvThird).text.toString())
        assertTrue(dialog.isShowing)

        // The click must pass the second label, "Delete", to the listener.
        dialog.findViewById<TextView>(R.id.tvSecond).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("Delete"), tapped)
        // The same click must also dismiss the sheet, after the looper has run.
        assertFalse(dialog.isShowing)
    }
}
