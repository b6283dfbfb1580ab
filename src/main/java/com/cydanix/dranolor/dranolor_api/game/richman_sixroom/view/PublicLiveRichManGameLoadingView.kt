/*
 * Shows a loading overlay with a percentage label and a progress bar, inflating its layout into
 * itself on construction. startLoading and stopLoading pass this view to the ViewUtils show and
 * hide helpers. updateProgress caps the value before drawing it, and a negative value hides the
 * progress frame.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichManSixGameLoadingBinding

class PublicLiveRichManGameLoadingView : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context, attrs
    )

    private var mBinding: PublicLiveRichManSixGameLoadingBinding

    init {
        mBinding = PublicLiveRichManSixGameLoadingBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun startLoading(){
        com.cydanix.ViewUtils.show(this)
    }

    fun stopLoading(){
        com.cydanix.ViewUtils.hide(this)
    }

    fun updateProgress(progress:Int){
        // Values above 100 are shown as 100. For example, 150 is shown as "100%". A negative value
        // clears the label text and hides the frame.
        val p = if (progress > 100) 100 else progress
        val isShowProgress = if (progress >= 0) true else false
        mBinding.tvProgress.setText(if (isShowProgress) "$p%" else "")
        if (isShowProgress) {
            com.cydanix.ViewUtils.show(mBinding.flProgress)
            // The bar width is a fraction of its constraint width. For example, 40 gives 0.4 and
            // 150 gives 1.0. Reassigning layoutParams applies the new percentage.
            val progressScale = progress.coerceIn(0, 100) / 100.0f
            val layoutParams = mBinding.viewProgress.layoutParams as? LayoutParams
            layoutParams?.matchConstraintPercentWidth = progressScale
            mBinding.viewProgress.layoutParams = layoutParams
        } else {
            com.cydanix.ViewUtils.hide(mBinding.flProgress)
        }

    }
}
