package com.cydanix.pay.api.ui.fail

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.pay.api.bean.PayFailFeedback
import com.cydanix.pay.api.bean.PayFailItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.firebase.FirebaseApp
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** I1: the failed-payment feedback dialog lists the server's options and closes on a choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayFailDialogFragmentTest {

    @Before
    fun firebase() {
        // What the manifest's FirebaseInitProvider does on a device: the base dialog reports to Crashlytics.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // As the app's start does: the dialog asks the router on creation.
        Router.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun listsOptionsAndClosesWhenOneIsChosen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PayFailDialogFragment()
        dialog.mPayFailFeedback = PayFailFeedback().apply {
            need_feedback = true
            feedback_option = listOf(
                PayFailItem().apply { option = "Card declined" },
                PayFailItem().apply { option = "Changed my mind" })
        }
        dialog.show(activity.supportFragmentManager, "pay_fail")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(com.cydanix.R.id.recyclerView)!!
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(dialog.isAdded)

        // An option without an id is not sent anywhere; choosing it only closes the dialog.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
