/*
 * Checks that the recommended-gift adapter puts each gift's name and price into its row and keeps
 * a single selection. Tapping a row makes that gift the one getSelectedGift returns and clears the
 * selected flag of the gift chosen before. The test creates and binds holders itself against a
 * RecyclerView parent, so the row layout inflates. It then clicks the second row and the first row
 * in turn.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.gift.Gift
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job E5: the gift list of the send-a-gift-before-chatting dialog is a single choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecomGiftListAdapterTest {

    /**
     * Builds a gift with cost_type 0 whose name is "g" followed by its id, so id 2 gives "g2", the
     * text the row assertions match.
     */
    private fun gift(id: Int, price: Int) = Gift().apply { this.id = id; name = "g$id"; this.price = price; cost_type = 0 }

    @Test
    fun tappingAGiftSelectsOnlyThatGift() {
        val context = RuntimeEnvironment.getApplication()
        val gifts = listOf(gift(1, 10), gift(2, 20))
        val adapter = RecomGiftListAdapter(context, gifts)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        assertNull(adapter.getSelectedGift())

        // Each holder is created and bound by hand for positions 0 and 1, so both rows exist
        // without the list running a layout pass.
        val holders = (0..1).map { p -> adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, p) } }
        assertEquals("g2", holders[1].itemView.findViewById<TextView>(R.id.tvGiftName).text.toString())
        assertTrue(holders[1].itemView.findViewById<TextView>(R.id.tvGiftPrice).text.startsWith("20"))

        holders[1].itemView.performClick()
        assertSame(gifts[1], adapter.getSelectedGift())
        holders[0].itemView.performClick()
        assertSame(gifts[0], adapter.getSelectedGift())
        // Counting selected flags over the shared list shows the second gift's flag was cleared
        // when the first was tapped, leaving exactly one.
        assertEquals(1, gifts.count { it.selected })
    }
}
