/*
 * Hosts the ad carousel at the top of the conversation list. The layout is inflated in init, and
 * the attribute-set constructor sets up the banner with an 8-second auto turn, a dot indicator and
 * ConversationBannerCreator pages. bindData then either fills the banner or hides the view.
 * Tapping the close image sets hasClose and hides the view, and every later bindData keeps it
 * hidden.
 */
package com.cydanix.ads.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydanix.ViewUtils
import com.cydanix.ads.adapter.ConversationBannerCreator
import com.cydanix.ads.databinding.ConversationListBannerViewBinding
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ConversationListBannerView : FrameLayout {
    private var binding: ConversationListBannerViewBinding? = null
    /**
     * Nothing in this class resets this flag, so once the user closes the banner it stays hidden
     * for the life of this view instance.
     */
    private var hasClose: Boolean = false

    init {
        binding = ConversationListBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        binding?.let {
            it.imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hasClose = true
                    visibility = GONE
                }
            })
            it.banner.setAutoTurningTime(8000)
            it.dashPointView.setPointSelectColor(Color.parseColor("#FFFFFF"))
            it.dashPointView.setPointColor(Color.parseColor("#80000000"))
            it.banner.setIndicator(it.dashPointView, false)

            it.banner.setHolderCreator(ConversationBannerCreator())
        }
    }

    fun bindData(ads: List<AdInfo>?) {
        // Shows the view only when it has not been closed and the list has at least one ad; a null
        // or empty list hides it.
        if (!hasClose && (ads?.size ?: 0) > 0) {
            ads?.let {
                binding?.banner?.setPages(it)
            }
            ViewUtils.show(this)
        } else {
            ViewUtils.hide(this)
        }
    }
}
