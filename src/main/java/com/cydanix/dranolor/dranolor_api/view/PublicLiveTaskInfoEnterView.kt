/*
 * A FrameLayout inflates its own layout and, on a filtered click, requests task info through
 * enqueueApi and shows the result in a PopupWindow placed against the clicked view. One popup
 * window is kept across clicks: the first successful response creates it, and later responses
 * dismiss it and give it a freshly inflated content view. Every numeric field falls back to 0 when
 * the response or that field is null. dismissPopup drops the window, so the next successful
 * response creates a new one.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTaskInfoEnterViewBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 * 公开房入口
 * */
class PublicLiveTaskInfoEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until the first successful response and again after dismissPopup. Its size is fixed
     * when it is created; a later popupViewWidth is only used for the x offset.
     */
    var mPopupWindow: PopupWindow? = null

    private var mBinding: PublicLiveTaskInfoEnterViewBinding? = null

    init {
        // attachToParent is true, so the inflated layout becomes this view's child.
        mBinding = PublicLiveTaskInfoEnterViewBinding.inflate(LayoutInflater.from(context),this,true)

        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showTaskInfoPopup(v)
            }

        })
    }

    private fun showTaskInfoPopup(anchor: View?) {
        // Only the success callback builds or shows the popup. Any other result leaves the current
        // popup as it is.
        enqueueApi (NetworkManager.createService(DranoLorApi::class.java)
            .getTaskInfo(15) ){
            onSuccess { _, bean ->
                val popupView =
                    LayoutInflater.from(context).inflate(LiveResourceIds.public_live_task_info_popup, null)

                // For example, a 1080px-wide screen at density 3 gives 1080 - 270 = 810px.
                val popupViewWidth = DensityUtil.getScreenWidth(context) - 90.dpToPx()
                if (null == mPopupWindow) {
                    mPopupWindow = PopupWindow(popupView,
                        popupViewWidth,
                        WindowManager.LayoutParams.WRAP_CONTENT)
                } else {
                    // The window must not be showing, or the new content view and the later
                    // showAsDropDown call have no effect.
                    mPopupWindow?.dismiss()
                }
                mPopupWindow?.contentView = popupView
                //点击popupWindow外部是否消失
                mPopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mPopupWindow?.isOutsideTouchable = true
                // Focusable lets the popup take key events, so the back key can close it.
                mPopupWindow?.isFocusable = true

                val tvLiveTime = popupView.findViewById<TextView>(ViewIds2.tv_live_duration)
                // The tips text is appended on a second line only when it is non-empty.
                if (bean?.live_duration_minutes_tips.isNullOrEmpty()) {
                    tvLiveTime.text = LocaleManager.getFormattedString(StringRes2.live_duration_minutes_format,bean?.live_duration_minutes ?: 0)
                } else {
                    tvLiveTime.text = "${LocaleManager.getFormattedString(StringRes2.live_duration_minutes_format,bean?.live_duration_minutes ?: 0)} \n${bean?.live_duration_minutes_tips}"
                }
                // The shown count is the sum of non-newbie and newbie counts, for example 3 + 2
                // gives "5". The score line below is built the same way.
                popupView.findViewById<TextView>(ViewIds2.tv_user_count).text =
                    ((bean?.non_newbies_count ?: 0) + (bean?.newbies_count ?: 0)).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_user_count_score).text =
                    ((bean?.non_newbies_count_score ?: 0) + (bean?.newbies_count_score
                        ?: 0)).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_cp_count).text =
                    (bean?.cp_count ?: 0).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_cp_count_score).text =
                    (bean?.cp_count_score ?: 0).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_recruit_female_user_count).text =
                    (bean?.recruit_female_user_count ?: 0).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_recruit_female_user_count_score).text =
                    (bean?.recruit_female_user_count_score ?: 0).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_first_cp_box_count).text =
                    (bean?.first_cp_box_count ?: 0).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_first_cp_box_count_score).text =
                    (bean?.first_cp_box_count_score ?: 0).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_total_score).text =
                    (bean?.total_score ?: 0).toString()
                popupView.findViewById<TextView>(ViewIds2.tv_accumulated_total_score).text =
                    (bean?.accumulated_total_score ?: 0).toString()

                val tvRank = popupView.findViewById<TextView>(ViewIds2.tv_rank)
                val rank = bean?.rank ?: 0
                // A rank of 0 or less, which includes a missing rank, shows the no-rank layout
                // instead of a number.
                if (rank > 0) {
                    popupView.findViewById<View>(ViewIds2.layout_rank)?.visibility = View.VISIBLE
                    popupView.findViewById<View>(ViewIds2.layout_no_rank)?.visibility = View.GONE
                    tvRank.text = rank.toString()
                } else {
                    popupView.findViewById<View>(ViewIds2.layout_rank)?.visibility = View.GONE
                    popupView.findViewById<View>(ViewIds2.layout_no_rank)?.visibility = View.VISIBLE
                }
                popupView.findViewById<TextView>(ViewIds2.tv_distance_to_prev_score).text =
                    (bean?.distance_to_prev_score ?: 0).toString()
                //测量
                popupView.measure(0, 0)
                // measure(0, 0) passes unspecified specs, so this is the content's natural height.
                // When it is 0, both branches below fall back to 262dp.
                val measuredHeight = popupView.measuredHeight
                context?.let {
                    // The popup is shown only when the context is an Activity that is not
                    // finishing.
                    if (it is Activity && !it.isFinishing) {
                        if (LocaleManager.isRtlLayout) {
                            // In RTL, the x offset is positive and the popup is raised by its own
                            // height. No extra 79dp is added here.
                            mPopupWindow?.showAsDropDown(anchor,
                                popupViewWidth + 6.dpToPx(),
                                -if (measuredHeight > 0) measuredHeight else 262.dpToPx()
                            )
                        } else {
                            // In LTR, the popup moves left by its width plus 6dp and up by its
                            // height plus 79dp. For example, at density 3 with a width of 810 and
                            // a height of 600, the offsets are x = -828 and y = -837.
                            mPopupWindow?.showAsDropDown(anchor,
                                -(popupViewWidth + 6.dpToPx()),
                                -if (measuredHeight > 0) measuredHeight + 79.dpToPx() else 262.dpToPx()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the field makes the next successful response create a new window, with a recomputed
     * width.
     */
    fun dismissPopup(){
        mPopupWindow?.dismiss()
        mPopupWindow = null
    }
}
