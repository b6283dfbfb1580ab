package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alrivio.core.common.data.room_level.HeartRoomBean
import com.alrivio.core.common.data.room_level.RoomLevelItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * C12 room level: the heating row shows the heat cards left over the total (10 given, 3 used ->
 * ":7/10"), shows the fire badge only while the room has cards, and a tap on the badge hands the
 * heat info on (the task list starts heating a room from it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomLevelMainAdapterTest {

    @Test
    fun heatingRowCountsCardsAndStartsHeating() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val adapter = RoomLevelMainAdapter(owner.lifecycle)
        val heat = HeartRoomBean().apply { heatCount = 10; heatCountNow = 3; heatDeadline = 0 }
        adapter.setItems(listOf(RoomLevelItemBean(heatInfo = heat, itemType = RoomLevelItemBean.ITEM_TYPE_HEATING)))
        val clicked = mutableListOf<HeartRoomBean>()
        adapter.setListener { clicked += it }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
            as RoomLevelMainAdapter.HeatingViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals(":7/10", holder.binding.tvFirst.text.toString())
        assertEquals(View.VISIBLE, holder.binding.tvContent.visibility)
        assertEquals("7/10", holder.binding.tvContent.text.toString())
        holder.binding.tvContent.performClick()
        assertEquals(1, clicked.size)
        assertSame(heat, clicked[0])

        adapter.bindHeatFire(HeartRoomBean(), holder)
        assertEquals(View.GONE, holder.binding.tvContent.visibility)
        assertEquals(View.GONE, holder.binding.ivFirst.visibility)
    }
}
