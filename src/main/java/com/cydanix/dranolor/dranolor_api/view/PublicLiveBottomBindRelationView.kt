/*
 * Shows a bottom bar with a bind button. setButtonContent makes the bar visible, colours the
 * button by the enable flag and sets its text. It shows a price, with an optional struck-through
 * original price when a discount is given, and installs a click callback. The enable flag changes
 * only the colour; a tap still invokes the callback.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.locale2.LocaleManager

import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBottomBindRelationViewBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PublicLiveBottomBindRelationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

) : LinearLayout(context, attrs) {
    private var mBinding: PublicLiveBottomBindRelationViewBinding? = null

    init {
        val from = LayoutInflater.from(context)
        mBinding = PublicLiveBottomBindRelationViewBinding.inflate(
            from,
            this,
            true
        )
    }

    fun setButtonContent(
        enable: Boolean,
        content: String,
        count: Int,
        discount: Int? = null,
        clickListener: () -> Unit
    ) {
        visibility = VISIBLE
        mBinding?.btnBind?.visibility = VISIBLE
        // Both states use the same pink; the "#80" alpha prefix makes the disabled colour about
        // half transparent.
        if (enable) {
            mBinding?.btnBind?.setNormalBackgroundColor(Color.parseColor("#F778A7"))
            mBinding?.btnBind?.setPressedBackgroundColor(Color.parseColor("#F778A7"))
        } else {
            mBinding?.btnBind?.setNormalBackgroundColor(Color.parseColor("#80F778A7"))
            mBinding?.btnBind?.setPressedBackgroundColor(Color.parseColor("#80F778A7"))
        }
        mBinding?.tvContent?.text = content
        // A count of zero or less hides the icon, the price and the original price.
        if (count > 0) {
            mBinding?.ivPriceIcon?.visibility = VISIBLE
            mBinding?.tvPrice?.visibility = VISIBLE
            mBinding?.tvPrice?.text = "$count"
            // Reset on every call so an original price from an earlier discounted call does not
            // stay visible.
            mBinding?.tvOriginalPrice?.visibility = GONE
            // Example: count 100 with discount 80 shows "80" as the price and the formatted 100
            // struck through beside it.
            if (discount != null) {
                mBinding?.tvOriginalPrice?.visibility = VISIBLE
                mBinding?.tvOriginalPrice?.text =
                    LocaleManager.getFormattedString(StringRes2.originalPriceFormat, count)
                mBinding?.tvPrice?.text = "$discount"
                mBinding?.tvOriginalPrice?.run {
                    // Adds strike-through and keeps this view's other paint flags.
                    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        } else {
            mBinding?.tvOriginalPrice?.visibility = GONE
            mBinding?.ivPriceIcon?.visibility = GONE
            mBinding?.tvPrice?.visibility = GONE
        }
        // Each call replaces the previous listener, so only the latest clickListener runs.
        mBinding?.btnBind?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener.invoke()
            }

        })
    }
}
