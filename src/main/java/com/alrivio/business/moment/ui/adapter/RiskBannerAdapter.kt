/*
 * A single recycler row that loads a risk banner image from the bean's URL and, when tapped, opens
 * the webview route with the bean's jump URL.
 */
package com.alrivio.business.moment.ui.adapter

import app.router2.Router

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.R
import com.alrivio.business.moment.bean.RiskBannerBean
import app.image2.ImageLoader
import app.ui.recycler.RecyclerItem
import app.text.isNullish

class RiskBannerAdapter(val banner: RiskBannerBean) : RecyclerItem<RiskBannerBean, RecyclerView.ViewHolder>(banner) {
    override fun getViewType(): Int {
        return R.layout.moment_item_risk_banner
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bg = holder.itemView.findViewById<ImageView>(R.id.iv_banner)
        ImageLoader.loadUrl(bg, banner.bannerUrl)
        // The listener is set again on every bind. With a nullish jump URL the tap does nothing.
        bg?.setOnClickListener {
            if (!banner.jumpUrl.isNullish()) {
                Router.navigateWithParams("/webview", "url" to banner.jumpUrl)
            }
        }
    }
}
