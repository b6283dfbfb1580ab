/*
 * Builds one banner page view per item: it inflates the banner layout and, when the item is an
 * AdInfo, loads its picture URL into the image and navigates to its route path on click, with
 * double clicks filtered out. Any other item type gets the bare layout with no image or click
 * handler.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.router2.Router
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.view.banner.HolderCreator
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader

class RoomListBannerCreator : HolderCreator {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, index: Int, item: Any?): View {
        // Inflated without a parent, so the root's layout attributes are not applied at inflation.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_room_list_banner, null)
        val ivBanner = itemView.findViewById<ImageView>(R.id.iv_banner)
        if (item is AdInfo) {
            ImageLoader.loadUrlWithOptions(ivBanner,item.picUrl)
            ivBanner.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // A null routePath makes the click do nothing.
                    item.routePath?.let { Router.navigate(it) }
                }
            })
        }
        return itemView
    }
}
