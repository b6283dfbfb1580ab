package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.app.Application
import android.view.View
import app.dranolor.state.DranoLorState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * C14 family red packets: the room's red-packet entry follows the packet state it is given
 * (0 hidden, 1 not open: icon shown and no progress, 2 in progress: progress shown, icon gone).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyRedPackageViewTest {

    @Test
    fun entryFollowsPacketState() {
        DranoLorState.currentRoom = null
        val view = FamilyRedPackageView(RuntimeEnvironment.getApplication())
        val b = com.cydanix.dranolor.dranolor_api.databinding.LayoutFamilyRedpackageBinding.bind(view.getChildAt(0))

        view.updateByState(0)
        assertEquals(View.GONE, view.visibility)

        view.updateByState(1)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.INVISIBLE, b.prgRedProgress.visibility)
        assertEquals(View.VISIBLE, b.ivRedOpen.visibility)
        assertEquals(View.GONE, b.svgaPlayer.visibility)

        view.updateByState(2)
        assertEquals(View.VISIBLE, b.prgRedProgress.visibility)
        assertEquals(View.GONE, b.ivRedOpen.visibility)

        view.updateByState(7)
        assertEquals(View.GONE, view.visibility)
    }
}
