/*
 * Assembles one state moment card from a header, a footer and a comment view inflated through
 * MomentStateCardBinding, with an optional date divider above them. bindData records the moment,
 * page model and position, forwards them to each child's bindData, then sets up the divider from
 * the moment's fields. refreshFooterView later updates only the footer's praise count, without a
 * full rebind.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.common.logger
import com.alrivio.business.moment.databinding.MomentStateCardBinding
import com.alrivio.feature.moment.common.bean.Moment

class MomentStateCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = MomentStateCardView::class.java.name
    private var videoManagerKey: String = TAG

    private var moment: Moment? = null
    private var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT
    /**
     * Stays -1 until bindData supplies a position.
     */
    private var position = -1
    var mBinding: MomentStateCardBinding? = null

    /**
     * Public handle to the same footer instance as mBinding.momentCardFooter.
     */
    var momentCardFooter: MomentCardFooterView? = null

    init {
        mBinding =
            MomentStateCardBinding.inflate(LayoutInflater.from(context), this, true)
        momentCardFooter = mBinding?.momentCardFooter
    }

    private fun setTopDateDivider() {
        // A null or empty divideDateStr hides both the divider line and the date label. Otherwise
        // the label shows, and the line is hidden only for the top moment.
        if (moment?.divideDateStr.isNullOrEmpty()) {
            mBinding?.dateDivider?.visibility=View.GONE
            mBinding?.tvDivideDate?.visibility=View.GONE
        } else {
            mBinding?.tvDivideDate?.text= moment?.divideDateStr
            mBinding?.dateDivider?.visibility= if (moment?.isTopMoment == true) View.GONE else View.VISIBLE
            mBinding?.tvDivideDate?.visibility=View.VISIBLE
            // Set on every bind that has a date, because the flag stays on the reused TextView's
            // paint until it is changed.
            mBinding?.tvDivideDate?.paint?.isFakeBoldText = true//文字加粗
        }
    }

    fun bindData(
        moment: Moment?,
        pageStat: String?,
        videoManagerKey: String,
        model: MomentCardView.PageModel?,
        position: Int,
        isMe: Boolean? = false
    ) {
        this.model = model
        this.moment = moment
        this.position = position
        this.videoManagerKey = videoManagerKey
        logger.d(TAG, "bindData:: moment=\n$moment")
        // The children are bound before the divider; isMe goes to the header and footer but not to
        // the comment view.
        mBinding?.momentStateCardHeader?.bindData(moment, pageStat, model, isMe)
        mBinding?.momentCardFooter?.bindData(moment, position, null, pageStat, model, isMe)
        mBinding?.momentCardComment?.bindData(moment, position, pageStat, model)
        setTopDateDivider()
    }

    /**
     * Changes only the footer's praise count and leaves the rest of the card as it was bound.
     */
    fun refreshFooterView(count: Int) {
        mBinding?.momentCardFooter?.refreshPraise(count)
    }
}
