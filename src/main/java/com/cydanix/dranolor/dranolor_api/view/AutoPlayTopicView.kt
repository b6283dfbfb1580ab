/*
 * Cycles short topic strings through a ViewFlipper, one single-line centred TextView per string.
 * setDatas rebuilds the children, and a posted runnable advances one child every interval plus
 * animation time until it reaches the last child, then stops reposting rather than wrapping. The
 * isStarted flag, set by startViewAnimator and cleared by stopViewAnimator, gates each run, and
 * attaching or detaching the view starts or stops the cycle.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.AnimRes
import com.cydanix.dranolor.dranolor_api.AnimResIds

class AutoPlayTopicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var mDatas: List<String>? = null
    private var mViewFlipper: ViewFlipper? = null
    private val animDuration: Long = 200
    /**
     * Each step is posted after mInterval plus animDuration, so children change every 400 ms by
     * default.
     */
    private var mInterval: Long = 200
    private val mRunnable: AutoPlayRunnable
    private var isStarted = false
    private var isDetachedFromWindow = false

    private fun setInAndOutAnimation(@AnimRes inAnimResId: Int, @AnimRes outAnimResID: Int) {
        var animation: Animation = AnimationUtils.loadAnimation(context, inAnimResId)
        animation.duration = animDuration
        mViewFlipper?.inAnimation = animation
        animation = AnimationUtils.loadAnimation(context, outAnimResID)
        animation.duration = animDuration
        mViewFlipper?.outAnimation = animation
    }

    private fun setTextView(textView: TextView, position: Int) {
        textView.text = mDatas?.getOrNull(position) ?: ""
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        // -0x1 is the ARGB value with every bit set, which is opaque white.
        textView.setTextColor(-0x1)
        textView.textSize = 10f
        textView.gravity = Gravity.CENTER
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(CENTER_IN_PARENT)
        textView.layoutParams = layoutParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetachedFromWindow = false
        startViewAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetachedFromWindow = true
        stopViewAnimator()
    }

    fun setDatas(datas: List<String>) {
        mDatas = datas
        // An empty list leaves the old children in place even though mDatas is replaced.
        if (datas.isNotEmpty()) {
            mViewFlipper?.removeAllViews()
            for (i in 0 until (mDatas?.size ?: 0)) {
                val textView = TextView(context)
                setTextView(textView, i)
                mViewFlipper?.addView(textView, i)
            }
        }
    }



    fun startViewAnimator() {
        isStarted = true
        // The pending run is removed first, so repeated starts do not queue several runs that
        // would advance the flipper faster.
        removeCallbacks(mRunnable)
        postDelayed(mRunnable, mInterval)
    }

    fun stopViewAnimator() {
        if (isStarted) {
            removeCallbacks(mRunnable)
            isStarted = false
        }
    }

    inner class AutoPlayRunnable : Runnable {
        override fun run() {
            if (isStarted) {
                // The animations are reloaded on every step, each with animDuration.
                setInAndOutAnimation(AnimResIds.topicIn, AnimResIds.topicOut)
                val displayedChild = mViewFlipper?.displayedChild ?: 0
                // With three strings it shows children 1 and 2 and then posts nothing more, so the
                // cycle ends on the last string until started again.
                if (displayedChild != (mDatas?.size ?: 0) - 1) {
                    mViewFlipper?.showNext()
                    postDelayed(this, mInterval + animDuration)
                }
            } else {
                stopViewAnimator()
            }
        }
    }

    init {
        mViewFlipper = ViewFlipper(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mViewFlipper?.layoutParams = layoutParams
        // The rule is added after assignment but still applies, because the params object itself
        // is shared with the flipper.
        layoutParams.addRule(CENTER_IN_PARENT)
        addView(mViewFlipper)
        startViewAnimator()
        mRunnable = AutoPlayRunnable()
    }
}
