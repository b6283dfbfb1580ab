/*
 * Checks how a Monopoly rank row picks its rank display. Each case binds one bean through a fresh
 * adapter into a holder created outside any RecyclerView, then reads visibility, text and the
 * drawable ids on the row's views.
 */
package com.velneto.monopoly.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.router2.Router
import com.cydanix.R
import com.velneto.monopoly.bean.MonopolyRankBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** L2: Monopoly rank rows - podium number for 1-3, one digit badge for 4-9, two for 10-99, and the coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MonopolyRankAdapterTest {

    @Before
    fun setUp() {
        Router.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * A new adapter for each bean keeps the cases apart; the FrameLayout is only a parent for
     * inflation, and view type 0 and position 0 address the single item.
     */
    private fun bind(bean: MonopolyRankBean): View {
        val adapter = MonopolyRankAdapter()
        adapter.setItems(listOf(bean))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    /**
     * Returns the resource id the ImageView's drawable was loaded from, as recorded by
     * Robolectric's shadow.
     */
    private fun View.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun rankShowsAsNumberOrDigitBadges() {
        // Rank 2 is on the podium (1-3): the number image shows, the two-digit badge row is gone,
        // and the 900 scores show as plain "900".
        val second = bind(MonopolyRankBean(rank = 2, scores = 900))
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.ivNumber).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.llBadge).visibility)
        assertEquals("900", second.findViewById<TextView>(R.id.tvCoin).text.toString())

        val seventh = bind(MonopolyRankBean(rank = 7))
        assertEquals(View.VISIBLE, seventh.findViewById<View>(R.id.ivBadge).visibility)
        // A single-digit rank uses one badge image, here digit_7 for rank 7.
        assertEquals(R.drawable.digit_7, seventh.image(R.id.ivBadge))

        val fortySecond = bind(MonopolyRankBean(rank = 42))
        assertEquals(View.VISIBLE, fortySecond.findViewById<View>(R.id.llBadge).visibility)
        // Rank 42 is split into tens and units: 42 / 10 = 4 goes on the first badge and 42 % 10 =
        // 2 on the second.
        assertEquals(R.drawable.digit_4, fortySecond.image(R.id.ivBadge1))
        assertEquals(R.drawable.digit_2, fortySecond.image(R.id.ivBadge2))
    }
}
