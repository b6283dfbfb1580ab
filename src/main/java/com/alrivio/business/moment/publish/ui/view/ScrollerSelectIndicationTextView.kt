/*
 * A compound view that inflates its layout into itself during construction and has one hook, which
 * passes a page-select listener on to the ScrollerSelectIndication child inside that layout.
 */
package com.alrivio.business.moment.publish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alrivio.business.moment.publish.databinding.LayoutScrollerSelectIndicationBinding

class ScrollerSelectIndicationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mBinding: LayoutScrollerSelectIndicationBinding? = null


    init {
        initView(context)
    }

    private fun initView(mContext: Context) {
        // Passing this view as the parent with attach set to true adds the inflated views as
        // children of this LinearLayout. The binding is kept so that later setters can reach those
        // children.
        mBinding = LayoutScrollerSelectIndicationBinding.inflate(
            LayoutInflater.from(mContext),
            this,
            true
        )
    }

    fun setOnPageSelectListenter(listener: ScrollerSelectIndication.OnPageSelectListener) {
        mBinding?.scrollerSelectIndication?.setOnPageSelectListener(listener)
    }


    companion object {
        const val TAG = "[视频服务-ScrollerSelectIndicationTextView]"
    }

}
