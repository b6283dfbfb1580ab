package com.alrivio.core.uikit.component.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image2.ImageLoader
import app.uikit.AvatarResources
import app.uikit.ViewIds

/**
 * Pages of an image preview: one ready-made view per page, shown in list order. The list is read
 * live, so views added to it appear after notifyDataSetChanged.
 */
class UiKitPicturePreviewPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // A view keeps one parent; it is moved here if a recycled page still holds it.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        // The preview tags each page's photo with its source; the page loads it as it is shown.
        view.findViewById<ImageView>(ViewIds.previewPhoto)?.let {
            ImageLoader.loadUrlWithDefaults(it, it.tag as? String, AvatarResources.previewPlaceholder)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
