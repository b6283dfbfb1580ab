package com.cydanix.dranolor.dranolor_api.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.LiveGiftPkProgressAndOperateViewBinding

/**
 * The gift PK strip above the mic seats: the score bar with both teams' scores, the countdown and
 * the host's start / close / help buttons (LiveGiftPkComponent wires them).
 */
class LiveGiftPkProgressAndOperateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LiveGiftPkProgressAndOperateViewBinding =
        LiveGiftPkProgressAndOperateViewBinding.inflate(LayoutInflater.from(context), this, true)
}
