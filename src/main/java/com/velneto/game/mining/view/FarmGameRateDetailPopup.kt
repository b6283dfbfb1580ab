/*
 * A wrap-content popup shows three rate bonuses and sits centred under an anchor view. The caller
 * fills the texts with updateData and then calls showBelow, which measures the content and
 * converts the anchor's screen position into popup coordinates.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.velneto.game.mining.databinding.PopupFarmGameRateDetailBinding

class FarmGameRateDetailPopup(private val context: Context) : PopupWindow(context) {

    private val binding: PopupFarmGameRateDetailBinding = PopupFarmGameRateDetailBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup is told about touches outside its window and takes focus while shown.
        isOutsideTouchable = true
        isFocusable = true
        // 不使用背景
        setBackgroundDrawable(null)
    }

    fun showBelow(anchor: View) {
        // Measuring with UNSPECIFIED gives the content its natural size before the popup is shown;
        // without it measuredWidth would still be 0 and the popup could not be centred.
        contentView.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
            android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
        )

        val location = intArrayOf(0, 0)
        anchor.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        // With NO_GRAVITY, x and y are screen coordinates. For example, an anchor at x=100 with
        // width 80 and a popup 200 wide gives x = 100 + 40 - 100 = 40, and y is the anchor's
        // bottom edge.
        showAtLocation(
            anchor,
            android.view.Gravity.NO_GRAVITY,
            x + anchor.width / 2 - contentView.measuredWidth / 2,
            y + anchor.height
        )
    }

    /**
     * Each rate above zero is shown as "+N%" in yellow, for example 15 gives "+15%"; zero or a
     * negative value shows "Inactive" in grey. micOnRate goes to rateText4, pushRate to rateText6
     * and cpRate to rateText2.
     */
    fun updateData(micOnRate: Long, pushRate: Long, cpRate: Long) {
        if (micOnRate > 0) {
            binding.rateText4.text = "+${micOnRate.toInt()}%"
            binding.rateText4.setTextColor(0xFFFFEE00.toInt())
        } else {
            binding.rateText4.text = "Inactive"
            binding.rateText4.setTextColor(0xFF999999.toInt())
        }

        if (pushRate > 0) {
            binding.rateText6.text = "+${pushRate.toInt()}%"
            binding.rateText6.setTextColor(0xFFFFEE00.toInt())
        } else {
            binding.rateText6.text = "Inactive"
            binding.rateText6.setTextColor(0xFF999999.toInt())
        }

        if (cpRate > 0) {
            binding.rateText2.text = "+${cpRate.toInt()}%"
            binding.rateText2.setTextColor(0xFFFFEE00.toInt())
        } else {
            binding.rateText2.text = "Inactive"
            binding.rateText2.setTextColor(0xFF999999.toInt())
        }
    }
}
