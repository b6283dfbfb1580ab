/*
 * Supplies ViewPager pages for a looping banner: each page is a new ImageView loaded from the
 * banner's image URL, with rounded corners when a positive corner is given, and a click forwards
 * the bean to the listener and records a tracked click.
 */
package com.alrivio.business.gift.view.panel.banner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.gift.tracking.GiftTrackingHelper
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import com.cydanix.dp
import com.alrivio.business.gift.common.bean.JalleRaBean
import gift.panel.JalleRaPanel
import res.GiftStringIds

class JalleRaAdapter(private var corner: Float, private var list: ArrayList<JalleRaBean>?, private var listener: JalleRaPanel.BannerListener?) : PagerAdapter() {

    private val tag = "JalleRaAdapter"
    private var sensorsValue = "three_room_banner"

    fun setListener(listener: JalleRaPanel.BannerListener?) {
        this.listener = listener
    }
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * An effectively endless page count means swiping never reaches an end; instantiateItem maps
     * each virtual position back onto the list by modulo.
     */
    override fun getCount() = Integer.MAX_VALUE

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so changes
     * to the list show up.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val iv = ImageView(container.context)
        // For example, with three banners position 7 maps to index 1.
        val actualPosition = position % (list?.size ?: 0)
        LogFacade.info(tag, "BannerPagerView -> BannerPagerAdapter -> instantiateItem :: position = $position, actualPosition = $actualPosition")
        val bean = list?.get(actualPosition)

        if (!TextUtils.isEmpty(bean?.img_url)) {
            if (corner <= 0f) {
                ImageLoader.loadUrl(iv, bean?.img_url)
            } else {
                ImageLoader.loadUrlWithOptions(iv, bean?.img_url, corner = corner.dp)
            }
        }

        bean?.apply {
            if (name == LocaleManager.getString2(GiftStringIds.trackedBannerName).toString()) {
                GiftTrackingHelper.trackPlaceholder()
            }
        }

        iv.scaleType = ImageView.ScaleType.FIT_XY
        container.addView(iv)

        // 点击回调
        iv.setOnClickListener { listener?.onBannerSelected(bean)
            // The tracking value is the sensors prefix followed by the banner's order, giving
            // three_room_banner2 for order 2.
            GiftTrackingHelper.onJalleRaClicked(bean, sensorsValue + bean?.order) }
        return iv
    }


}
