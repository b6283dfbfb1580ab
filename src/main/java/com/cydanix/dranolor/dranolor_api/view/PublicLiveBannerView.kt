/*
 * Shows a carousel of ad banners in a live room and hides itself when there is nothing to show or
 * the room mode excludes it. Two sources feed the carousel: extra banners, added and removed by
 * type and listed first, and the list passed to bindData. Every change goes through
 * tryShowBanners, which rebuilds the pages and uses needShow to decide whether the view is
 * visible.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.dranolor.state.DranoLorState
import app.router2.Router
import app.text.isNullish
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBannerViewBinding
import com.cydanix.dranolor.dranolor_api.view.adapter.BannerCreator

class PublicLiveBannerView : FrameLayout {

    private var binding: PublicLiveBannerViewBinding? =
        PublicLiveBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the first bindData call for a shown mode; after that it is cleared and refilled,
     * never replaced.
     */
    private var banners: ArrayList<AdInfo>? = null
    /**
     * An insertion-ordered set, so extras keep the order they were added in and an equal AdInfo is
     * stored only once.
     */
    private var preExtraBanners: HashSet<AdInfo> = LinkedHashSet()

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Both constructors call initView.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        binding?.run {
            // The auto-turn interval is given in milliseconds.
            banner.setAutoTurningTime(8000L)
            indicator.setPointSelectColor(Color.parseColor("#FFFFFF"))
            indicator.setPointColor(Color.parseColor("#80FFFFFF"))
            banner.setIndicator(indicator, false)
            banner.setHolderCreator(BannerCreator())
        }
    }

    /**
     * Returns false only when both routes answer true; a route result that is not a Boolean counts
     * as not true.
     */
    private fun needShow(): Boolean {
        // 新用户样式下，展示提现入口时不显示
        if (Router.route("/check/use/new/user/style/ui").execute() as? Boolean == true) {
            if (Router.route("/is/show/live/room/withdraw/entrance").execute() as? Boolean != true) {
                return true
            }
        } else {
            return true
        }
        return false
    }


    fun tryShowBanners() {
        // Pages are rebuilt on every call, even when the view ends up hidden. For example, extras
        // {A} and banners [B, C] give the pages [A, B, C].
        var countData = arrayListOf<AdInfo>()
        countData.addAll(preExtraBanners)
        banners?.let { countData.addAll(it) }
        binding?.banner?.setPages(countData)
        if (needShow() && countData.isNotEmpty()) {
            ViewUtils.show(this)
        } else {
            ViewUtils.hide(this)
        }
    }

    fun bindData(adsInfoArray: List<AdInfo>?) {
        // For modes 24, 27 and 100 the view is hidden and the stored banners are left unchanged.
        when (DranoLorState.currentRoom?.mode) {
            24, 27, 100 -> {
                ViewUtils.hide(this)
            }

            else -> {
                if (banners == null) {
                    banners = arrayListOf()
                }
                banners?.clear()
                // A null array leaves banners empty, so only the extras can show.
                adsInfoArray?.let { banners?.addAll(it) }
                tryShowBanners()
            }
        }
    }

    fun addPreExtraBanners(adInfo: AdInfo) {
        preExtraBanners.add(adInfo)
        tryShowBanners()
    }

    fun removePreExtraBanners(bannerType: String) {
        // Removes every extra whose type equals bannerType; if none match, the set stays as it
        // was, but the pages are still rebuilt.
        preExtraBanners.removeAll {
            it.type == bannerType
        }
        tryShowBanners()
    }

    fun refreshData(data: PublicLiveBannerActivityData?) {
        banners?.forEach {
            // Only entries in the bound list whose type matches a non-nullish data type take its
            // text as their content; extra banners are not touched.
            if (!data?.type.isNullish() && it.type == data?.type) {
                it.type = data?.type
                it.content = data?.text
            }
        }
        tryShowBanners()
    }

    fun refreshVisibility() {
        // Uses the same mode check as bindData, without changing any stored data.
        when (DranoLorState.currentRoom?.mode) {
            24, 27, 100 -> {
                ViewUtils.hide(this)
            }

            else -> {
                tryShowBanners()
            }
        }

    }
}
