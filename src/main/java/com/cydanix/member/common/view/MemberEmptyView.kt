/*
 * Empty-state panel that inflates its own layout into itself. showEmptyView makes it visible and
 * fills in an icon, two text fields and an optional action button. Each call overwrites all the
 * texts and replaces the action click handler.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.text.isNullish
import com.cydanix.member.common.databinding.MemberCommonEmptyViewBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import res.Layout2

class MemberEmptyView : LinearLayout {
    var mBinding: MemberCommonEmptyViewBinding? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // inflate with this view as root attaches the layout and returns this view, so the binding
        // binds directly onto it.
        val view = inflate(context, Layout2.member_common_empty_view, this)
        mBinding = MemberCommonEmptyViewBinding.bind(view)
    }

    fun showEmptyView(
        resId: Int = 0,
        tipTitle: String? = "",
        tipContent: String? = "",
        actionText: String? = "",
        actionListener: (() -> Unit)? = null
    ) {
        visibility = VISIBLE
        // A resId of 0 keeps whatever image is already shown.
        if (resId != 0) {
            mBinding?.imageIcon?.setImageResource(resId)
        }
        mBinding?.textAction?.text = tipTitle ?: ""
        mBinding?.textMessage?.text = tipContent ?: ""
        // actionText drives textTitle, which is hidden when isNullish reports it empty and shown
        // otherwise. Its taps are limited to one per second, and a null actionListener makes them
        // do nothing.
        mBinding?.textTitle?.visibility =
            if (actionText.isNullish()) View.GONE else View.VISIBLE
        mBinding?.textTitle?.text = actionText ?: ""
        mBinding?.textTitle?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                actionListener?.invoke()
            }
        })
    }

}
