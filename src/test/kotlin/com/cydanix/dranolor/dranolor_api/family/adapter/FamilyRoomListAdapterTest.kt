package com.cydanix.dranolor.dranolor_api.family.adapter

import android.app.Application
import android.widget.FrameLayout
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J3 family rooms: the family's room list shows each room's title (party-3 rooms, mode 27, in
 * their own row layout), a refresh replaces the rows and a next page is appended, and tapping a
 * row hands that room to the listener (which enters it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyRoomListAdapterTest {

    private fun room(id: Int, mode: Int) = DiscoverLiveRoomBean().apply {
        this.id = id; this.mode = mode; titleTheme = "Room $id"; liveCount = 4
    }

    @Test
    fun rowsShowRoomsAndEnterOnTap() {
        val app = RuntimeEnvironment.getApplication()
        // As App.attachBaseContext does: the room avatar asks it about the device.
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
        val adapter = FamilyRoomListAdapter()
        val entered = mutableListOf<Int?>()
        adapter.listener = { entered += it.id }
        adapter.setItems(listOf(room(1, 20), room(2, 27)))
        adapter.appendData(listOf(room(3, 10)))
        assertEquals(3, adapter.itemCount)
        val parent = FrameLayout(app)

        val std = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        assertTrue(std is FamilyRoomListAdapter.FamilyRoomListHolder)
        adapter.onBindViewHolder(std, 0)
        assertEquals("Room 1", (std as FamilyRoomListAdapter.FamilyRoomListHolder).binding.roomNameText.text.toString())
        std.itemView.performClick()

        val party = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        assertTrue(party is FamilyRoomListAdapter.ItemFamilyRoomListParty3Holder)
        adapter.onBindViewHolder(party, 1)
        assertEquals("Room 2", (party as FamilyRoomListAdapter.ItemFamilyRoomListParty3Holder).binding.statusText.text.toString())
        party.itemView.performClick()
        assertEquals(listOf<Int?>(1, 2), entered)

        adapter.setItems(listOf(room(9, 10)))
        assertEquals(1, adapter.itemCount)
    }
}
