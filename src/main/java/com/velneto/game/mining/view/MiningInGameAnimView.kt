/*
 * Inflates its animation layout straight into this FrameLayout and exposes the binding to callers.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velneto.game.mining.databinding.ViewMiningInGameAnimBinding

class MiningInGameAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Public and mutable, so callers reach the animation views through it.
     */
    var binding: ViewMiningInGameAnimBinding

    init {
        binding = ViewMiningInGameAnimBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    fun initView() {

    }
}
