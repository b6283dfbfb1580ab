package com.alrivio.feature.moment.friend.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.router2.Router
import com.cydanix.R
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** F4: the "you are close friends now" dialog shows the bond and its enter button runs the action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BecomeCloseFriendDialogTest {

    @Test
    fun showsTheBondThenEnterRunsTheActionAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(activity)
        Router.initialize(activity.application)
        val bean = BindFriendBean().apply {
            title = "You are close friends"
            apply_result_text = "Your moments are shared now"
            status = true
        }
        var entered = 0
        val dialog = BecomeCloseFriendDialog(bean) { entered++ }
        dialog.show(activity.supportFragmentManager, "close_friend")
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("You are close friends", root.findViewById<TextView>(R.id.h).text.toString())
        assertEquals("Your moments are shared now", root.findViewById<TextView>(R.id.g).text.toString())

        root.findViewById<View>(R.id.b).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, entered)
        assertFalse(dialog.isAdded)
    }
}
