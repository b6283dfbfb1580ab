/*
 * A button that shows a main text, an optional subtext and a heart SVGA animation. It plays the
 * animation whenever it is attached while visible or becomes visible. It stops the effect when it
 * is set to GONE. setText switches between white text and a dimmed color depending on the enabled
 * flag.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.text.isNullish

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveLightButtonBinding

class PublicLiveLightButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var mBinding: PublicLiveLightButtonBinding? =
        PublicLiveLightButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) {
            playHeartSvga()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only changes to this view's own visibility count; a visibility change on an ancestor is
        // ignored, and INVISIBLE leaves the animation as it is.
        if (changedView == this) {
            when (visibility) {
                View.VISIBLE -> {
                    playHeartSvga()
                }

                View.GONE -> {
                    mBinding?.svgaHeart?.stopEffect()
                }
            }
        }
    }

    fun playHeartSvga() {
        // Sets a loop count of -1 on the effect before starting the heart asset.
        mBinding?.svgaHeart?.setmLoops(-1)
        mBinding?.svgaHeart?.showEffect("light_button_default_heart.svga", null)
    }

    fun setText(text: String, subtext: String?, enable: Boolean) {
        if (enable) {
            mBinding?.tvText?.setTextColor(Color.WHITE)
            mBinding?.tvSubtext?.setTextColor(Color.WHITE)
        } else {
            mBinding?.tvText?.setTextColor(Color.parseColor("#99FFFFFF"))
            mBinding?.tvSubtext?.setTextColor(Color.parseColor("#99FFFFFF"))
            // Disabling stops the heart animation, but enabling again does not restart it; only
            // attach or a change to VISIBLE calls playHeartSvga.
            mBinding?.svgaHeart?.stopAnimation(false)
        }
        mBinding?.tvText?.text = text
        // When isNullish reports the subtext as nullish, the row is hidden; otherwise it is shown
        // with the new text.
        if (subtext.isNullish())
            mBinding?.tvSubtext?.visibility = View.GONE
        else {
            mBinding?.tvSubtext?.visibility = View.VISIBLE
            mBinding?.tvSubtext?.text = subtext
        }
    }
}
