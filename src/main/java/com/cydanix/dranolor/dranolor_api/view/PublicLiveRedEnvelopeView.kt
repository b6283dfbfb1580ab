/*
 * Frame layout that inflates its bound layout into itself when it is constructed and, on request,
 * plays a shake SVGA effect in a loop. resumeSvga has no effect unless the view is already
 * VISIBLE, so callers must show the view before calling it.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRedEnvelopeViewBinding
import com.alrivio.core.uikit.view.UiKitSVGAImageView

/**
 * @Describe:围观红包效果显示view
 */
class PublicLiveRedEnvelopeView : FrameLayout {

    private var mBinding: PublicLiveRedEnvelopeViewBinding? = null

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = PublicLiveRedEnvelopeViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * 提供给外部调用，可见时循环播放红包动画
     */
    fun resumeSvga(){
        if(visibility == View.VISIBLE){
            // The loop count is set before showEffect starts playback, so the effect begins with
            // looping already applied.
            mBinding?.redEnvelopeSvga?.setmLoops(-1)
            mBinding?.redEnvelopeSvga?.showEffect("public_live_red_package_shake.svga", null)
        }
    }

}
