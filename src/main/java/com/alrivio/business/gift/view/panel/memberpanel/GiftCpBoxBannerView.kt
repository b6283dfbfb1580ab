/*
 * Shows a CP or semi-CP box banner built from a PanelBanner. bindData hides the view when there is
 * no data or when the configured rule flag is off. Otherwise it shows the view and styles it from
 * data.isCp: background, localized title and detail text color. It also attaches a detail click
 * that opens a webview dialog with the banner's jump url.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.gift.view.panel.databinding.GiftCpBoxBannerViewBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import res.DrawableRes2
import res.GiftStringIds

class GiftCpBoxBannerView : RelativeLayout {
    constructor (context: Context) : super(context)
    constructor (context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Inflated and attached at construction; bindData only restyles these children.
     */
    private var binding: GiftCpBoxBannerViewBinding? = GiftCpBoxBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun bindData(data: PanelBanner?) {
        // A null banner hides the view and leaves the children as they were.
        if (data == null) {
            hide()
            return
        }

        val configuration = ConfigManager.appConfig().get() as AppConfiguration?
        val isShowRule = configuration?.tt_gift_config?.is_show_rule ?: false
        // A missing config or flag counts as false, so the banner stays hidden.
        if (!isShowRule) {
            hide()
            return
        }
        // Shown before styling so the view becomes visible again after an earlier hide.
        show()
        val isCpBox = data.isCp

        // Both branches set the same four properties, so rebinding between the CP and semi-CP
        // types fully replaces the previous look.
        if (isCpBox) {
            binding?.viewBannerBg?.setBackgroundResource(DrawableRes2.bg_gift_cp_box_banner)
            binding?.tvTitle?.text = LocaleManager.getString(GiftStringIds.gift_cp_box_banner_title).toString()
            binding?.tvDetail?.setTextColor(Color.parseColor("#5C340B"))
            // The listener captures this data instance, and a later bind replaces it.
            binding?.tvDetail?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/webview_dialog")
                        .addParameter("url", data.bannerJumpUrl)
                        .build()
                }
            })
        } else {
            binding?.viewBannerBg?.setBackgroundResource(DrawableRes2.bg_gift_semi_cp_box_banner)
            binding?.tvTitle?.text = LocaleManager.getString(GiftStringIds.gift_semi_cp_box_banner_title).toString()
            binding?.tvDetail?.setTextColor(Color.parseColor("#1F1D77"))
            binding?.tvDetail?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/webview_dialog")
                        .addParameter("url", data.bannerJumpUrl)
                        .build()
                }
            })
        }
    }
}
