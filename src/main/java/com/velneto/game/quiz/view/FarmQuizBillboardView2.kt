/*
 * Inflates the farm quiz leaderboard layout into this FrameLayout, stops taps on it from reaching
 * views below, and stores a CheckListener passed to setOnCheckListener.
 */
package com.velneto.game.quiz.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velneto.game.quiz.bean.LorraNorInfo
import com.velneto.game.quiz.databinding.ViewFarmQuizBillboard2Binding

import kotlinx.coroutines.CoroutineScope

/**
 * 农场答题排行榜展示
 */
class FarmQuizBillboardView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val TAG = "FarmGameFarmlandView"
    }

    /**
     * Inflating with attachToParent true adds the layout as a child during construction, before
     * init runs, so initView can already use binding.
     */
    val binding: ViewFarmQuizBillboard2Binding =
        ViewFarmQuizBillboard2Binding.inflate(LayoutInflater.from(context), this, true)

    var listener: CheckListener? = null


    init {
        initView()
    }

    /**
     * Setting any listener marks the root clickable, so it takes the touch instead of letting it
     * fall through.
     */
    private fun initView() {
        // 仅消费点击事件
        binding.root.setOnClickListener { }
    }

    fun setOnCheckListener(listener: CheckListener) {
        this.listener = listener
    }

    fun update(scope: CoroutineScope, bean: LorraNorInfo) {
    }

    interface CheckListener {

    }
}
