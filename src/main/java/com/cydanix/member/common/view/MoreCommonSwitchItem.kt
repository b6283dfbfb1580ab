/*
 * A ConstraintLayout row that inflates a title, subtitle, switch and divider into itself at
 * construction and fills them from the MoreCommonSwitchItem XML attributes. The public methods
 * only forward to that binding, so they can be called any time after construction.
 */
package com.cydanix.member.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.member.common.databinding.ItemMoreCommonSwitchBinding
import com.alrivio.core.uikit.view.UiKitSwitchButton
import res.R

class MoreCommonSwitchItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var mBinding: ItemMoreCommonSwitchBinding?

    init {
        mBinding = ItemMoreCommonSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        // The TypedArray must be released with recycle once all four attributes are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MoreCommonSwitchItem)
        mBinding?.subtitleText?.text = a.getString(R.styleable.MoreCommonSwitchItem_subtitle)
        mBinding?.titleText?.text = a.getString(R.styleable.MoreCommonSwitchItem_title)
        // The switch starts off unless switchOn is set.
        mBinding?.switchButton?.toggleSwitch(a.getBoolean(R.styleable.MoreCommonSwitchItem_switchOn, false))
        // The divider is GONE unless showDivider is true, so it takes no space by default.
        mBinding?.divider?.visibility = if (a.getBoolean(R.styleable.MoreCommonSwitchItem_showDivider, false)) View.VISIBLE else View.GONE
        a.recycle()
    }

    /**
     * Writes the subtitle view, despite the method name.
     */
    fun setTitle(subtitle: String?) {
        mBinding?.subtitleText?.text = subtitle
    }

    /**
     * Writes the title view.
     */
    fun setDestrip(title: String?) {
        mBinding?.titleText?.text = title
    }

    fun setOnStateChangeListener(stateChangeListener: UiKitSwitchButton.OnStateChangedListener?) {
        mBinding?.switchButton?.setOnStateChangedListener(stateChangeListener)
    }

    fun toggleSwitch(isOpen:Boolean){
        mBinding?.switchButton?.toggleSwitch(isOpen)
    }

}
