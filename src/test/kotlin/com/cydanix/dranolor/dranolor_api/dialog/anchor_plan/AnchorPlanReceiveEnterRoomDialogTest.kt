package com.cydanix.dranolor.dranolor_api.dialog.anchor_plan

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alrivio.core.common.data.anchorplan.TalentCheckBean
import app.date.TimeUtils
import app.router2.Router
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C12 anchor plan: the "enter the room" invitation counts down to the plan's start time as
 * minutes and seconds, and closes itself when the start time has already passed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnchorPlanReceiveEnterRoomDialogTest {

    private fun show(startTs: Long): AnchorPlanReceiveEnterRoomDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(activity)
        Router.initialize(activity.application)
        val dialog = AnchorPlanReceiveEnterRoomDialog.newInstance(TalentCheckBean(startTs = startTs, roomId = 7))
        dialog.show(activity.supportFragmentManager, AnchorPlanReceiveEnterRoomDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** Runs the main looper until [done] holds (the countdown ticks from a background dispatcher). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun countsDownMinutesAndSecondsToTheStart() {
        val startTs = TimeUtils.currentTimeMillis() / 1000 + 125
        val dialog = show(startTs)
        val root = dialog.view!!
        val minutes = root.findViewById<TextView>(com.cydanix.dranolor.dranolor_api.R.id.enterRoomTimeText)
        val seconds = root.findViewById<TextView>(com.cydanix.dranolor.dranolor_api.R.id.enterRoomPriceText)
        idleUntil { minutes.text.isNotEmpty() }
        // Showing the first dialog under Robolectric takes a few seconds, so the shown time is
        // checked against the seconds that have passed since the start time was set.
        val m = minutes.text.toString()
        val s = seconds.text.toString()
        assertTrue("$m:$s", m.length == 2 && s.length == 2 && s.toInt() < 60)
        val left = m.toInt() * 60 + s.toInt()
        val expected = (startTs - TimeUtils.currentTimeMillis() / 1000).toInt()
        assertTrue("$m:$s shown, $expected s left", left in expected..expected + 2)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun closesAtOnceWhenTheStartHasPassed() {
        val dialog = show(TimeUtils.currentTimeMillis() / 1000 - 10)
        idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }
}
