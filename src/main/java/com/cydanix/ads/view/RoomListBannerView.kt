/*
 * Hosts the room list ad carousel. Both constructors configure an 8-second auto turn, a dot
 * indicator with white selected dots, and RoomListBannerCreator pages. bindData shows the pages
 * for a non-empty list and hides the view for a null or empty one. setIndicatorLayoutGravity moves
 * the dots within their parent frame.
 */
package com.cydanix.ads.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.ViewUtils
import com.cydanix.ads.databinding.RoomListBannerViewBinding
import com.cydanix.feature.common.bean.bean.ad.AdInfo

class RoomListBannerView : FrameLayout {
    private var binding: RoomListBannerViewBinding? = null
    private var hasClose: Boolean = false

    init {
        binding = RoomListBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        binding?.let {
            it.banner.setAutoTurningTime(8000)
            it.dashPointView.setPointSelectColor(Color.parseColor("#FFFFFF"))
            it.dashPointView.setPointColor(Color.parseColor("#80FFFFFF"))
            it.banner.setIndicator(it.dashPointView, false)

            it.banner.setHolderCreator(RoomListBannerCreator())
        }
    }

    fun bindData(ads: List<AdInfo>?) {
        if (!hasClose && (ads?.size ?: 0) > 0) {
            ads?.let {
                binding?.banner?.setPages(it)
            }
            ViewUtils.show(this)
        } else {
            ViewUtils.hide(this)
        }
    }

    fun setIndicatorLayoutGravity(layoutGravity: Int) {
        binding?.let {
            // LayoutParams here resolves to FrameLayout.LayoutParams, so the cast throws if the
            // dot view's parent supplies another kind. Assigning the params back makes the new
            // gravity take effect.
            val layoutParams = it.dashPointView.layoutParams as LayoutParams
            layoutParams.gravity = layoutGravity
            it.dashPointView.layoutParams = layoutParams
        }
    }
}
