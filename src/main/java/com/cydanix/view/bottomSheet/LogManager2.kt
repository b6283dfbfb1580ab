package com.cydanix.view.bottomSheet

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

/**
 * Makes a bottom sheet holding a ViewPager drag with the list of the page on screen. The sheet's
 * behavior takes the first nested-scrolling view it finds at layout as the one it follows, so on
 * every page change only the current page keeps nested scrolling and the sheet is laid out again.
 */
object LogManager2 {

    @JvmStatic
    fun setupViewPager(viewPager: ViewPager?) {
        viewPager ?: return
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                followCurrentPage(viewPager)
            }
        })
        viewPager.post { followCurrentPage(viewPager) }
    }

    private fun followCurrentPage(viewPager: ViewPager) {
        val current = viewPager.currentItem
        for (i in 0 until viewPager.childCount) {
            val page = viewPager.getChildAt(i)
            if ((page.layoutParams as? ViewPager.LayoutParams)?.isDecor == true) continue
            setNestedScrolling(page, pagePosition(viewPager, page) == current)
        }
        // The sheet (a parent of the pager) finds its scrolling child again on layout.
        var parent = viewPager.parent
        while (parent is View) {
            parent.requestLayout()
            parent = parent.parent
        }
    }

    /** The adapter position of a page view, from its left edge (pages sit one pager width apart). */
    private fun pagePosition(viewPager: ViewPager, page: View): Int {
        val width = viewPager.width
        return if (width > 0) (page.left / width) else viewPager.indexOfChild(page)
    }

    private fun setNestedScrolling(view: View, enabled: Boolean) {
        if (view is androidx.core.view.NestedScrollingChild || view is androidx.core.view.ScrollingView) {
            ViewCompat.setNestedScrollingEnabled(view, enabled)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) setNestedScrolling(view.getChildAt(i), enabled)
        }
    }
}
