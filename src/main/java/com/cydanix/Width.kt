@file:JvmName("Width")

package com.cydanix

/** A size given in dp, in pixels (as ViewUtils.dpToPx); the VIP buy buttons take their height from it. */
fun width(dp: Int): Int = ViewUtils.dpToPx(dp)
