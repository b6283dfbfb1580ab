package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.router2.Router
import com.google.firebase.FirebaseApp
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C6/C7 room mode: the owner picks a mode in the grid and confirms; the dialog posts the
 * "change_type" event with the server mode. A locked mode can't be picked, and confirming the
 * room's own mode posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomModeSelectDialogTest {

    private val posted = mutableListOf<DialogEvent>()
    private val subscriber = object {
        @Subscribe
        fun on(e: DialogEvent) { posted += e }
    }

    @After
    fun tearDown() {
        EventBusHelper.unregister(subscriber)
        DranoLorState.currentRoom = null
    }

    /** Shows the dialog for a level-0 six-seat room (mode 20); returns the grid and the confirm text. */
    private fun show(): Pair<RecyclerView, TextView> {
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "5"; mode = 20 }
        EventBusHelper.register(subscriber)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(activity)
        Router.initialize(activity.application)
        val dialog = RoomModeSelectDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "mode")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.view!!
        val list = root.findViewById<RecyclerView>(com.cydanix.dranolor.dranolor_api.R.id.mode_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list to root.findViewById(com.cydanix.dranolor.dranolor_api.R.id.mode_select_subtitle)
    }

    private fun RecyclerView.clickItem(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmingAnotherModePostsItsChangeType() {
        val (list, confirm) = show()
        list.clickItem(2) // party match
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, posted.size)
        assertEquals("change_type", posted[0].dialogType)
        assertEquals(501, posted[0].extras)
        assertEquals(-1, posted[0].showType)
    }

    @Test
    fun lockedModeAndOwnModePostNothing() {
        val (list, confirm) = show()
        list.clickItem(3) // ten seats: locked below room level 10
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(posted.isEmpty())
    }
}
