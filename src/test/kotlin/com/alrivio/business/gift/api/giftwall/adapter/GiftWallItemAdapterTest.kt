package com.alrivio.business.gift.api.giftwall.adapter

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.alrivio.core.common.data.gift.GiftWall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job G1: the rows of a member's gift wall (refresh, next page, blank rows). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftWallItemAdapterTest {

    private fun wall(id: Int, name: String?) = GiftWall().apply { this.id = id; this.name = name; num = 2 }

    @Test
    fun refreshReplacesAndNextPageAppends() {
        val adapter = GiftWallItemAdapter()
        adapter.refreshWalls(listOf(wall(1, "rose"), wall(2, "ring")), true)
        adapter.refreshWalls(listOf(wall(3, "car")), false)
        assertEquals(listOf(1, 2, 3), adapter.getWalls()?.map { it.id })
        adapter.refreshWalls(listOf(wall(4, "cake")), true)
        assertEquals(listOf(4), adapter.getWalls()?.map { it.id })
    }

    @Test
    fun entryWithoutIdShowsBlank() {
        val adapter = GiftWallItemAdapter()
        adapter.refreshWalls(listOf(wall(0, "ghost")), true)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, 0)
        holder.nameView.text = "old"
        adapter.onBindViewHolder(holder, 0)
        assertEquals("", holder.nameView.text.toString())
    }
}
