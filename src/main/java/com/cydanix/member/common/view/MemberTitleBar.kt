/*
 * A title bar that inflates its toolbar layout into itself and exposes the back image and the
 * three text views, so callers can set their text, icons and clicks. Every constructor runs init,
 * so the binding is set before any getter can be called.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.member.common.databinding.MemberCommonToolbarBinding
import res.Layout2

class MemberTitleBar : ConstraintLayout {

    var mBinding: MemberCommonToolbarBinding? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Passing this as the parent attaches the layout directly, and inflate then returns this
        // view, which is what bind receives.
        val view = View.inflate(context, Layout2.member_common_toolbar, this)
        val binding = MemberCommonToolbarBinding.bind(view)
        mBinding = binding
    }

    fun getLeftTitle(): TextView? {
        return mBinding?.textTitle
    }

    fun getMiddleTitle(): TextView? {
        return mBinding?.textSubtitle
    }

    fun getRightTitle(): TextView? {
        return mBinding?.textAction
    }

    fun getLeftImage(): ImageView? {
        return mBinding?.imageBack;
    }

    /**
     * 设置背景
     */
    fun setBackgroundRes(@DrawableRes resId: Int) {
        // Applied to the inner container, not to this view itself.
        mBinding?.container?.setBackgroundColor(Color.TRANSPARENT)
        mBinding?.container?.setBackgroundResource(resId)
    }

}
