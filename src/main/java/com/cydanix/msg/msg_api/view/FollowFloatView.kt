/*
 * A floating panel with a follow button and a close button, laid out full width at the bottom of
 * its parent, that slides in and out. Each constructor loads the two slide animations, inflates
 * the layout into this view and keeps the binding. show() resets both animations and starts the
 * slide-in, whose start listener makes the view visible. hide() starts the slide-out, whose end
 * listener sets the view to GONE and calls detachParent(). The caller supplies the button
 * behaviour through bindData(), and both animations are cancelled when the view is detached.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.cydanix.msg.msg_api.databinding.MsgViewFollowFloatBinding
import com.alrivio.core.uikit.view.UikitDynamicAddView

import app.msgapi.AnimResIds
import app.msgapi.LayoutIds2

/**
 * 回关浮动按钮
 */
class FollowFloatView  : UikitDynamicAddView {
    /**
     * Null until the constructor binds the inflated layout, so every access uses safe calls.
     */
    private var mBinding: MsgViewFollowFloatBinding? = null
    private var slideInAnim : Animation? = null
    private var slideOutAnim: Animation? = null

    constructor(context: Context) : super(context) {
        initAnimation()
        // Passing this as the root attaches the layout as children of this view, and the binding
        // is made from the returned view.
        val view = View.inflate(context, LayoutIds2.msg_view_follow_float, this)
        mBinding = MsgViewFollowFloatBinding.bind(view)
    }

    private fun initAnimation() {
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_out)
        // Visibility is switched on when the slide-in starts, so the panel is visible for the
        // whole entrance.
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // Once the slide-out finishes, the view is hidden and then handed to detachParent().
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    /**
     * The title and content are cleared, and both click listeners are replaced on every call. The
     * callbacks do not hide the panel themselves, so the caller decides whether to call hide().
     */
    fun bindData(data: ViewPlaceholder?, doAction: () -> Unit, closeAction: () -> Unit){
        mBinding?.tvTitle?.text = null
        mBinding?.tvContent?.text = null
        mBinding?.btnFollow?.setOnClickListener {
            doAction.invoke()
        }
        mBinding?.btnClose?.setOnClickListener {
            closeAction.invoke()
        }
    }

    /**
     * For a RelativeLayout or FrameLayout parent, the params are MATCH_PARENT wide and
     * WRAP_CONTENT high, pinned to the bottom. Any other parent gets lps back unchanged.
     */
    override fun designLayoutParams(lps: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        if (mParent is RelativeLayout) {
            return (RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                alignWithParent = true
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
        if (mParent is FrameLayout) {
            return (FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                gravity = Gravity.BOTTOM
            }
        }
        return lps
    }

    fun hide() {
        startAnimation(slideOutAnim)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideInAnim?.cancel()
        slideOutAnim?.cancel()
    }

    fun show() {
        // Both animations are reset so the slide-in starts from its first frame even if a
        // slide-out ran earlier.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initAnimation()
        val view = View.inflate(context, LayoutIds2.msg_view_follow_float, this)
        mBinding = MsgViewFollowFloatBinding.bind(view)
    }
}
