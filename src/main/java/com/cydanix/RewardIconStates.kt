package com.cydanix

import android.widget.ImageView

/**
 * Looks of a reward icon in the recharge reward grids: a reward already obtained is shown dimmed
 * (its "obtained" label is shown beside it), any other at full opacity. Holders are recycled, so
 * every bind sets one of the two.
 */
private const val OBTAINED_ALPHA = 0.5f

fun ImageView.setObtainedState() {
    alpha = OBTAINED_ALPHA
}

fun ImageView.setDefaultState() {
    alpha = 1f
}
