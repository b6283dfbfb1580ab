package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alrivio.core.common.data.room_level.RoomPrivilegeBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C12: the room level privilege list labels each level once and badges privileges without an icon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomLevelUpPrivilegeListAdapterTest {

    private fun bindAll(rows: List<RoomPrivilegeBean>): List<RoomLevelUpPrivilegeListAdapter.PrivilegeViewHolder> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = RoomLevelUpPrivilegeListAdapter()
        adapter.setPrivileges(rows)
        return rows.indices.map { i ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            holder as RoomLevelUpPrivilegeListAdapter.PrivilegeViewHolder
        }
    }

    @Test
    fun levelLabelShowsOncePerRunAndIconlessRowsGetTheValueBadge() {
        val rows = listOf(
            RoomPrivilegeBean(name = "Seat frame", value = 5, iconBackgroundColor = "#FF8800", level = 2),
            RoomPrivilegeBean(name = "Entry light", value = 6, iconBackgroundColor = "not a colour", level = 2),
            RoomPrivilegeBean(name = "Big seats", value = 7, level = 3),
        )
        val holders = bindAll(rows)

        assertEquals(View.VISIBLE, holders[0].binding.descText.visibility)
        assertEquals("Lv.2", holders[0].binding.descText.text.toString())
        assertEquals(View.GONE, holders[1].binding.descText.visibility)
        assertEquals(View.VISIBLE, holders[2].binding.descText.visibility)
        assertEquals("Lv.3", holders[2].binding.descText.text.toString())

        holders.forEachIndexed { i, h ->
            assertEquals(rows[i].name, h.binding.titleText.text.toString())
            assertEquals(View.INVISIBLE, h.binding.iconView.visibility)
            assertEquals(View.VISIBLE, h.binding.stateText.visibility)
            assertEquals("Lv.${rows[i].value}", h.binding.stateText.text.toString())
        }
    }
}
