/*
 * Binds one old-style tag card through ICardAdapter under Robolectric and checks what its view
 * holder shows. The adapter is set up by assigning its context, card list, add-card flag,
 * background map and color map. It is then driven the way a RecyclerView would drive it: item
 * count, view type, create holder, then bind.
 */
package com.cydanix.member.icard.adapter

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.alrivio.core.common.data.member.GameCard
import com.alrivio.core.common.data.member.TtCardBean
import com.alrivio.core.common.data.member.TtFirstTag
import com.alrivio.core.common.data.member.TtSubTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Profile cards: an old tag card (no game_card) in the own card list is built from old_card_item and bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ICardAdapterTest {

    @Test
    fun oldTagCardShowsSayingAndOneTagWithItsSubsets() {
        val context = RuntimeEnvironment.getApplication()
        val tag = TtFirstTag().apply {
            tag_name = "Games"
            subsets = mutableListOf(TtSubTag().apply { name = "Chess" }, TtSubTag().apply { name = "Go" })
        }
        val ttCard = TtCardBean().apply { tag_type_id = 69; saying = "hello"; tags = mutableListOf(tag) }
        val adapter = ICardAdapter().apply {
            this.context = context
            // A GameCard whose first argument is null is the old tag card case; its type id 69 is
            // also the key given in cardColors.
            cards = arrayListOf(GameCard(null, 1, 69, ttCard))
            showAddCard = true
            backgroundResources = hashMapOf()
            cardColors = hashMapOf(69 to Color.BLUE)
        }
        // One card plus the add card that showAddCard turns on gives two items.
        assertEquals(2, adapter.itemCount)
        val type = adapter.getItemViewType(0)
        assertEquals(0, type)

        val holder = adapter.onCreateViewHolder(FrameLayout(context), type)
        adapter.onBindViewHolder(holder, 0)
        holder as ICardAdapter.ICardOldVH
        assertEquals("hello", holder.sayingText.text.toString())
        assertEquals("Games", holder.firstTagText!!.text.toString())
        // Subset names are expected joined by " I "; with a single tag only the first tag row
        // shows, and the second row's views are gone.
        assertEquals("Chess I Go", holder.firstSubsetText!!.text.toString())
        assertEquals(View.VISIBLE, holder.firstTagText!!.visibility)
        assertEquals(View.GONE, holder.secondTagText!!.visibility)
        assertEquals(View.GONE, holder.secondSubsetText!!.visibility)
    }
}
