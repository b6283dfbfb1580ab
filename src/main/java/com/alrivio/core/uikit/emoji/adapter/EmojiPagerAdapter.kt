/*
 * Pages a ViewPager through a fixed list of prebuilt views, adding each one when shown and
 * removing it when discarded.
 */
package com.alrivio.core.uikit.emoji.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class EmojiPagerAdapter(var pages: ArrayList<View>) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * The view itself is returned as the page key, so isViewFromObject only needs an equality
     * check.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = pages[position]
        container.addView(item)
        return item
    }
}
