package com.velneto.relation.adapter

import android.graphics.Rect
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.data.relation.PlaymateItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M1 (playmates): the playmate dialog's list: requests first, one row per id, footer, steal state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaymateDialogAdapterTest {

    private fun member(id: String, type: Int = PlaymateItemBean.ITEM_VIEW_TYPE_PLAYMATE) =
        PlaymateItemBean().apply { this.id = id; itemViewType = type }

    private fun listener(more: Boolean) = object : PlaymateDialogAdapter.ActionListener {
        override fun onAgreeClick(target: PlaymateItemBean?, position: Int) {}
        override fun hasMore(): Boolean = more
        override fun onAnimatedClick(bean: PlaymateItemBean?, animStartPos: Rect?) {}
    }

    @Test
    fun requestsComeFirstAndPlaymatesAreKeptOncePerId() {
        val adapter = PlaymateDialogAdapter()
        adapter.setPlaymates(listOf(member("a"), member("b")), true, 2)
        adapter.setPlaymates(listOf(member("a"), member("c")), false, 3)
        adapter.setReceiveItems(listOf(member("r", PlaymateItemBean.ITEM_VIEW_TYPE_APPLY)))
        val ids = adapter.items.map { it.id }
        // The footer ends the list while there is nothing more to load.
        assertEquals(listOf("r", "a", "b", "c", null), ids)
        assertEquals(PlaymateDialogAdapter.TYPE_NO_MORE, adapter.items.last().itemViewType)

        adapter.listener = listener(more = true)
        adapter.refreshDiff()
        assertEquals(listOf("r", "a", "b", "c"), adapter.items.map { it.id })
    }

    @Test
    fun stealResultUpdatesOnlyThatPlaymate() {
        val adapter = PlaymateDialogAdapter()
        adapter.setPlaymates(listOf(member("a"), member("b")), true, 2)
        adapter.updateStealResult(StealMineResultBean(id = "b", mineCanSteal = true, remainSeconds = 60))
        val (a, b) = adapter.items.take(2)
        assertFalse(a.mineCanSteal)
        assertTrue(b.mineCanSteal)
        assertEquals(60L, b.remainSeconds)
        assertTrue(b.redPacketCanStealEndTs >= System.currentTimeMillis() / 1000 + 59)
        // Still counting down, so it cannot be stolen yet.
        assertFalse(b.canStealRedPacket())
    }

    @Test
    fun emptyListHasNoFooter() {
        val adapter = PlaymateDialogAdapter()
        adapter.setPlaymates(null, true, 0)
        assertEquals(0, adapter.itemCount)
    }
}
