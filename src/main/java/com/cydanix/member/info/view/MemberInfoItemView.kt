/*
 * Wraps an inflated row layout and hands out its description TextView and RecyclerView so callers
 * can fill and style them directly.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.member.info.databinding.MemberInfoItemViewBinding
import member.route.LayoutIds

class MemberInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mBinding: MemberInfoItemViewBinding? = null

    init {
        View.inflate(context, LayoutIds.memberInfoItemView, this)
        mBinding = MemberInfoItemViewBinding.bind(this)
    }

    fun getDescTextView(): TextView? {
        return mBinding?.titleText
    }

    fun getRecyclerView(): RecyclerView? {
        return mBinding?.recyclerView
    }

    fun setDesc(desc: String) {
        mBinding?.titleText?.text = desc
    }

    /**
     * setTitle writes valueText, while setDesc writes titleText, so keep this pairing if the view
     * ids change.
     */
    fun setTitle(title: String) {
        mBinding?.valueText?.text = title
    }
}
