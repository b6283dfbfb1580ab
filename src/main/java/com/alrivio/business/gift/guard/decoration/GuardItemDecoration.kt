/*
 * Paints a highlight drawable behind the first adapter row while that row is the top visible
 * child. The drawable is drawn onto the RecyclerView canvas before the item views, so it sits
 * underneath them.
 */
package com.alrivio.business.gift.guard.decoration

import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import giftres.R
import app.util5.dpToPx

class GuardItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The owner must assign this rect before the first draw, or onDraw throws. Its values are
     * overwritten on every draw.
     */
    lateinit var bounds: Rect

    var highlighted = false

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (parent.childCount <= 0) return

        val firstChild = parent.getChildAt(0)
        // Once the list scrolls so that a later item is at the top, nothing is drawn.
        if (parent.getChildAdapterPosition(firstChild) > 0) return

        parent.getDecoratedBoundsWithMargins(firstChild, bounds)

        // Both edges move down by 50dp, so the rect keeps the first row's height but is shifted
        // downward.
        bounds.top += dpToPx(50)
        bounds.bottom += dpToPx(50)

        var drawable= if (highlighted) {
            ContextCompat.getDrawable(parent.context, R.drawable.bg_guard_wall_highlight_item)
        } else {
            ContextCompat.getDrawable(parent.context, R.drawable.bg_guard_wall_highlight_item)
        }

        drawable?.setBounds(bounds)
        drawable?.draw(c)

    }
}
