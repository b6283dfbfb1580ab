package com.alrivio.business.moment.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Pages within one position fade and shrink together from 1 at the centre to 0.5 at ±1. Farther
 * pages are hidden.
 */
class FriendStateTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> {
                //setting the page to invisible when it goes completely outside the screen on the left
                page.alpha = 0f
            }

            position <= 0 -> {
                //For transitioning from first to second page
                page.alpha = 0.5f + (1 + position) * 0.5f
                page.scaleX = page.alpha
                page.scaleY = page.alpha

            }

            position <= 1 -> {
                //For transition from second to first
                page.alpha = 1f - position * 0.5f
                page.scaleX = page.alpha
                page.scaleY = page.alpha
            }
            else -> {
                //setting the page to invisible when it goes completely outside the screen on the right
                page.alpha = 0f
            }
        }
    }
}
