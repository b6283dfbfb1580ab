/*
 * Wraps an inflated layout whose b and c views pass clicks, through NoDoubleClickListener, to the
 * guide and enter callbacks given to setListener, and whose d view shows the reward tip text. show
 * sets visibility at once, while showWithAnimation and hideWithAnimation fade alpha with two
 * lazily created 500 ms animators. Each fade cancels a running fade the other way before it
 * starts, so at most one of them is running at a time. A finished fade-out leaves the view GONE
 * until a show call makes it visible again.
 */
package com.cydanix.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cydanix.widget.databinding.PublishEnterWithGuideEnterBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

class PublishEnterWithGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveEnterView"
    private var mBinding: PublishEnterWithGuideEnterBinding? = null
    private var mShowAnimator: ObjectAnimator? = null
    private var mHideAnimator: ObjectAnimator? = null
    /**
     * Both callbacks stay null until setListener is called, so earlier clicks do nothing.
     */
    private var mGuideClickListener: (() -> Unit)? = null
    private var mEnterClickListener: (() -> Unit)? = null

    init {
        mBinding =
            PublishEnterWithGuideEnterBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.b?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mGuideClickListener?.invoke()
            }
        })
        mBinding?.c?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mEnterClickListener?.invoke()
            }
        })
    }

    fun setListener(clickGuide: () -> Unit, clickEnter: () -> Unit) {
        mGuideClickListener = clickGuide
        mEnterClickListener = clickEnter
    }

    fun hideReward() {
        mBinding?.b?.visibility = View.INVISIBLE
    }

    fun setRewardTipText(text: String) {
        mBinding?.d?.text = text
    }

    /**
     * Only visibility changes here; alpha is left as it is.
     */
    fun show(showReward: Boolean) {
        this.visibility = View.VISIBLE
        mBinding?.b?.visibility =
            if (showReward) View.VISIBLE else View.INVISIBLE
    }

    fun showWithAnimation(showGuide: Boolean) {
        this.visibility = View.VISIBLE
        if (showGuide) {
            mBinding?.b?.visibility = View.VISIBLE
        } else {
            mBinding?.b?.visibility = INVISIBLE
        }
        // A fully opaque view, for example after a finished fade-in, returns here; b's visibility
        // has still been updated above.
        if (alpha == 1f) {
            return
        }
        // A fade-in already running is left to finish instead of being restarted.
        if (mShowAnimator != null && mShowAnimator!!.isRunning) {
            return
        }
        // Cancelling an Animator also calls onAnimationEnd, and the hide listener then sets GONE,
        // so visibility is set back to VISIBLE.
        if (mHideAnimator != null && mHideAnimator!!.isRunning) {
            mHideAnimator!!.cancel()
            this.visibility = View.VISIBLE
        }
        if (mShowAnimator == null) {
            // The animator always starts from 0, so a fade-out cancelled at alpha 0.4 fades in
            // again from fully transparent.
            mShowAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        }
        mShowAnimator!!.duration = 500
        mShowAnimator!!.start()
    }

    fun hideWithAnimation() {
        // An INVISIBLE or GONE view returns here, so a finished fade-out is not played again.
        if (this.visibility != View.VISIBLE) {
            return
        }

        if (mHideAnimator != null && mHideAnimator!!.isRunning) {
            return
        }

        if (mShowAnimator != null && mShowAnimator!!.isRunning) {
            mShowAnimator!!.cancel()
        }

        if (mHideAnimator == null) {
            mHideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        }
        mHideAnimator!!.duration = 500
        // Without this, each call would add another end listener to the reused animator.
        mHideAnimator!!.removeAllListeners()
        mHideAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // GONE takes the view out of layout; only show or showWithAnimation make it
                // visible again.
                this@PublishEnterWithGuideView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        mHideAnimator!!.start()
    }
}
