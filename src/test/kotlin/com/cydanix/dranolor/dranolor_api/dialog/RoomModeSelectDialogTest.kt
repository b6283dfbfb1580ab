package com.cydanix.dranolor.dranolor_api.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import app.event.EventBusHelper
import app.event5.DialogEvent
import com.cydanix.dranolor.dranolor_api.R
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * C6/C7 room mode: the owner picks a mode in the grid and confirms; the dialog posts the
 * "change_type" event with the server mode. A locked mode can't be picked, and confirming the
 * room's own mode posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RoomModeSelectDialogTest {
    @get:Rule val run = AppRun()

    private val posted = mutableListOf<DialogEvent>()
    private val subscriber = object {
        @Subscribe
        fun on(e: DialogEvent) { posted += e }
    }

    @After
    fun tearDown() {
        EventBusHelper.unregister(subscriber)
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Shows the dialog, as the room settings' room-type row does, for a level-0 room of [mode] (six seats: 20). */
    private fun show(mode: Int = 20): RoomModeSelectDialog {
        run.start()
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "5"; this.mode = mode }
        EventBusHelper.register(subscriber)
        RoomModeSelectDialog.showDialog()
        var dialog: RoomModeSelectDialog? = null
        run.waitFor("the modes") {
            dialog = run.activity.supportFragmentManager.all().filterIsInstance<RoomModeSelectDialog>().firstOrNull()
            (dialog!!.requireView().findViewById<RecyclerView>(R.id.mode_list).findViewHolderForAdapterPosition(3)!!.itemView.width) > 0
        }
        return dialog!!
    }

    private fun RoomModeSelectDialog.pick(position: Int) =
        run.tap(requireView().findViewById<RecyclerView>(R.id.mode_list).findViewHolderForAdapterPosition(position)!!.itemView)

    private fun RoomModeSelectDialog.confirm() = run.tap(requireView().findViewById(R.id.mode_select_subtitle))

    @Test
    fun confirmingAnotherModePostsItsChangeType() {
        val dialog = show()
        dialog.pick(2) // party match
        run.screenshot("c7-room-modes", dialog.requireDialog().window!!.decorView)
        dialog.confirm()
        assertEquals(1, posted.size)
        assertEquals("change_type", posted[0].dialogType)
        assertEquals(501, posted[0].extras)
        assertEquals(-1, posted[0].showType)
    }

    @Test
    fun lockedModeAndOwnModePostNothing() {
        val dialog = show()
        dialog.pick(3) // ten seats: locked below room level 10
        dialog.confirm()
        assertTrue(posted.isEmpty())
    }

    /** A three-seat party room (mode 27) has no item of its own in the grid: confirming without a pick keeps it. */
    @Test
    fun confirmingWithoutAPickPostsNothing() {
        show(mode = 27).confirm()
        assertTrue(posted.isEmpty())
    }
}
