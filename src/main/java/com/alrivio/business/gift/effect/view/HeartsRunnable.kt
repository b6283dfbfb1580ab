/*
 * A task that adds ten hearts to a GiftPeriscopeLayout on each run, taking drawables from the
 * given view, and then reposts itself on that view's mHandler after 1500 ms.
 */
package com.alrivio.business.gift.effect.view

import android.graphics.drawable.Drawable
import com.alrivio.business.gift.common.widget.GiftPeriscopeLayout

class HeartsRunnable(
    val idFirst: Int,
    val idSecond: Int,
    val idThird: Int,
    val view: WelvaLioLowPriceView,
    val layout: GiftPeriscopeLayout,
) : Runnable {

    override fun run() {
        for (i in 0 until 10) {
            // i % 3 maps 1 to idFirst, 2 to idSecond and 0 to idThird, so i = 0..9 picks idThird
            // four times.
            val id = when (i % 3) {
                1 -> {
                    idFirst
                }
                2 -> {
                    idSecond
                }
                else -> {
                    idThird
                }
            }

            view.getDrawable(id)?.let { drawable: Drawable ->
                layout.addHeart(drawable, 1.52f, 1)
            }
        }

        // Run many times
        view.mHandler.postDelayed(this, 1500)
    }

}
