/*
 * Supplies a ViewPager with one ImageView per URL, each filling the page and showing its picture
 * scaled to fit. The view itself is the page's key: it is added in instantiateItem and removed in
 * destroyItem.
 */
package com.cydanix.member.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image2.ImageLoader

/**
 * Pages of the big-picture viewer: one full-size picture per URL, in list order.
 */
class PhotoPagerAdapter(private val context: Context?, private val urls: List<String>) : PagerAdapter() {

    override fun getCount(): Int = urls.size

    /**
     * instantiateItem returns the view as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A null context falls back to the container's context.
        val imageView = ImageView(context ?: container.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader.loadUrl(imageView, urls[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
