/*
 * Builds one page of the conversation banner carousel. It inflates the item layout and, when the
 * page object is an AdInfo, loads the ad's picture into the banner image. A click on that image
 * opens the ad's routePath through DeepLinkRouter.
 */
package com.cydanix.ads.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.ads.BindingLayoutIds
import app.ads.BindingViewIds
import app.image2.ImageLoader
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.view.banner.HolderCreator
import com.alrivio.core.common.listeners.NoDoubleClickListener
import router2.DeepLinkRouter

class ConversationBannerCreator : HolderCreator {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, index: Int, o: Any?): View {
        val view: View = LayoutInflater.from(context).inflate(BindingLayoutIds.conversationBannerItem, null)
        val imageView = view.findViewById<ImageView>(BindingViewIds.bannerImage)
        // A page object that is not an AdInfo still returns the inflated view, but with no picture
        // and no click handler.
        if (o is AdInfo) {
            ImageLoader.loadUrl(imageView, o.picUrl)
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.open((o as AdInfo).routePath)
                }
            })
        }
        return view
    }
}
