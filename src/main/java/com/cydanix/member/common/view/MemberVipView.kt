/*
 * Renders a member's VIP level, power value, progress bar and badge images from a MemberVipInfo,
 * with an optional style for the member's own page. showVipInfo writes every field and uses zero
 * or white defaults when the info or its fields are null. The useInMemberMinePage flag is shared
 * state: showInMemberMinePage sets it and restyles at once. showVipInfo restyles again at its end,
 * so the page style wins over the colours and image it has just set. The flag is never cleared.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.member.common.databinding.MemberInfoLayoutVipBinding
import com.alrivio.core.common.data.member.MemberVipInfo
import com.alrivio.core.common.listeners.NoDoubleClickListener
import res.Layout2
import com.cydanix.R

class MemberVipView : ConstraintLayout {

    private var useInMemberMinePage = false
    var mBinding: MemberInfoLayoutVipBinding? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = View.inflate(context, Layout2.member_info_layout_vip, this)
        val binding = MemberInfoLayoutVipBinding.bind(view)
        mBinding = binding
    }


    private fun updateUseInMinePage() {
        if (useInMemberMinePage) {
            // Clears the image loaded into imageIcon2 and hides it while keeping its space, then
            // swaps the text colours and the progress drawable.
            mBinding?.imageIcon2?.setImageResource(0)
            mBinding?.imageIcon2?.visibility = View.INVISIBLE
            mBinding?.textLabel?.setTextColor(Color.parseColor("#d9000000"))
            mBinding?.textValue?.setTextColor(Color.parseColor("#d9000000"))
            mBinding?.progressBar?.progressDrawable = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.member_vip_progress_mine,
                null
            )
        }
    }

    fun showInMemberMinePage() {
        this.useInMemberMinePage = true

        updateUseInMinePage()
    }

    fun showVipInfo(vipInfo: MemberVipInfo?, userSelf: Boolean = true) {
        val level = vipInfo?.level ?: 0
        mBinding?.textLabel?.text = LocaleManager.getString2(R.string.vip_level_prefix) + "${level}"
        mBinding?.layoutSecond?.visibility = View.VISIBLE
        val nextValue = vipInfo?.next_power_value
        // A next value of -1 shows only the current value; otherwise both are shown, e.g. power
        // 120 and next 500 give "120/500", or "500/120" in RTL, and a null info gives "0/0".
        if (nextValue != null && nextValue == -1) {
            mBinding?.textValue?.text = "${vipInfo?.power_value}"
        } else {
            val currentValue = vipInfo?.power_value ?: 0
            // RTL 布局下数值顺序反转
            mBinding?.textValue?.text =
                if (LocaleManager.isRtlLayout) "${nextValue ?: 0}/$currentValue" else "$currentValue/${nextValue ?: 0}"
        }

        val textColor = vipInfo?.text_color ?: "#ffffff"
        // parseColor throws IllegalArgumentException for a malformed text_color.
        mBinding?.progressBar?.progressTintList = ColorStateList.valueOf(Color.parseColor(textColor))
        val maxProgress = 100
        mBinding?.progressBar?.max = maxProgress
        // The progress fraction is scaled to 0..100 and truncated, e.g. 0.375 becomes 37.
        mBinding?.progressBar?.progress =
            ((vipInfo?.current_vip_progress ?: 0f) * maxProgress).toInt()

        mBinding?.imageIcon1?.visibility = if (userSelf) View.VISIBLE else View.GONE
        ImageLoader.loadUrlWithDefaults(mBinding?.imageIcon2, vipInfo?.class_level_bg)
        ImageLoader.loadUrlWithDefaults(mBinding?.imageIcon3, vipInfo?.badge)

        // Only the user's own info gets a route to the VIP info page.
        if (userSelf) {
            mBinding?.root?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/vip/info")
                        .build()
                }
            })
        }

        if (useInMemberMinePage) {
            updateUseInMinePage()
        }

    }

}
