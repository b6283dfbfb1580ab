/*
 * Builds one page of the room list banner carousel. For an AdInfo page it loads the picture at 332
 * by 84 dp. A click opens the ad's routePath and then emits a RoomListClickEvent on FlowEventBus.
 */
package com.cydanix.ads.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.ads.BindingLayoutIds
import app.ads.BindingViewIds
import app.event.FlowEventBus
import app.event7.RoomListClickEvent
import app.image2.ImageLoader
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.view.banner.HolderCreator
import com.alrivio.core.common.listeners.NoDoubleClickListener
import router2.DeepLinkRouter

class RoomListBannerCreator : HolderCreator {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, index: Int, o: Any?): View {
        val view: View = LayoutInflater.from(context).inflate(BindingLayoutIds.roomListBannerItem, null)
        val imageView = view.findViewById<ImageView>(BindingViewIds.bannerImage)
        // A page object that is not an AdInfo returns the inflated view without a picture or click
        // handler.
        if (o is AdInfo) {
            ImageLoader.loadUrlSizedWithDefaults(imageView, o.picUrl, ViewUtils.dp2px(332), ViewUtils.dp2px(84))
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.open((o as AdInfo).routePath)
                    // This runs after the route is opened and carries no data; it only signals
                    // that a banner ad was tapped.
                    FlowEventBus.tryEmit(RoomListClickEvent())
                }
            })
        }
        return view
    }
}
