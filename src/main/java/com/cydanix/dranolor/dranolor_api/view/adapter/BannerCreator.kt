/*
 * Builds one banner page view. It inflates the banner layout, and when the bound item is an AdInfo
 * it loads that item's picture and opens its route on a tap. It also shows the item's text in the
 * item's colour, or hides the text when there is none. Items of any other type get the inflated
 * layout with no data bound and no click handling.
 */
package com.cydanix.dranolor.dranolor_api.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.view.banner.HolderCreator
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import router2.DeepLinkRouter
import app.text.isNullish

class BannerCreator : HolderCreator {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, i: Int, bean: Any?): View {
        // Inflated with a null parent, which is why the InflateParams lint warning is suppressed
        // above.
        val view = LayoutInflater.from(context)
                .inflate(LiveResourceIds.item_banner, null)
        val mImage = view.findViewById<ImageView>(ViewIds2.iv_banner)
        val mText = view.findViewById<TextView>(ViewIds2.tv_banner_content)
        if (bean is AdInfo) {
            ImageLoader.loadUrlWithDefaults(mImage, bean.picUrl)
            // The route is read from the captured bean at tap time, so each banner page opens its
            // own item's routePath.
            mImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.open(bean.routePath)
                }
            })
            // Nullish content hides the text view entirely instead of showing an empty coloured
            // label.
            if (!bean.content.isNullish()) {
                // A null textColor uses #FF3803. A string that Color.parseColor rejects, such as
                // "red1", falls back to the same colour inside the catch instead of failing the
                // bind.
                val color = bean.textColor ?: "#FF3803"
                val textColor = try {
                    Color.parseColor(color)
                } catch (e: Throwable) {
                    Color.parseColor("#FF3803")
                }
                mText.setTextColor(textColor)
                mText.visibility = View.VISIBLE
                mText.text = bean.content.toString()
            } else {
                mText.visibility = View.GONE
            }
        }
        return view
    }
}
