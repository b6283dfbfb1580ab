/*
 * Shows a four-step progress strip of text labels with three arrow images between them. The
 * current step is yellow and the rest are white. currentStep's setter accepts only indices 0 to 3
 * and repaints through highlightStep. In owner mode each label is clickable and sets currentStep
 * to its own index; otherwise those listeners are removed. A separate help image forwards taps to
 * onHelpClicked.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.ViewPartyMatchProgressBinding
import com.alrivio.core.common.kotlin_ext.expandTouchArea
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

class PartyMatchProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPartyMatchProgressBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val stepViews = listOf(
        binding.textFirst,
        binding.textSecond,
        binding.textThird,
        binding.textFourth
    )

    /**
     * Arrow i is highlighted together with step i, so the last step (index 3) lights no arrow.
     */
    private val arrowViews = listOf(
        binding.imageFourth,
        binding.imageFifth,
        binding.imageSixth
    )

    private var isOwner = false
    /**
     * The help image calls this. While it is null, taps do nothing.
     */
    var onHelpClicked: (() -> Unit)? = null

    init {
        // Enlarges the help image's hit area by 15dp.
        binding.imageThird.expandTouchArea(ViewUtils.dp(15))
        binding.imageThird.setOnNoDoubleClickListener {
            onHelpClicked?.invoke()
        }
        // highlightStep is called directly because currentStep is declared after this block, and
        // its initializer sets the field without running the setter.
        highlightStep(0) // 初始设置为步骤1
    }

    var currentStep = 0
        set(value) {
            // Out-of-range values such as -1 or 4 are ignored. The previous step and colours stay
            // as they were.
            if (value in stepViews.indices) {
                field = value
                highlightStep(value)
            }
        }

    private fun highlightStep(index: Int) {
        val highlightColor = Color.parseColor("#FFEE00")
        stepViews.forEachIndexed { i, textView ->
            textView.setTextColor(if (i == index) highlightColor else Color.WHITE)
        }

        arrowViews.forEachIndexed { i, imageView ->
            imageView.setImageResource(
                if (index == i) DrawableIds.arrow_highlight else DrawableIds.arrow_normal
            )
        }
    }

    fun setOwnerMode(owner: Boolean) {
        this.isOwner = owner
        if (owner) {
            // Tapping label i sets currentStep to i, and the setter repaints the strip.
            stepViews.forEachIndexed { i, textView ->
                textView.setOnClickListener {
                    currentStep = i
                }
            }
        } else {
            // Without listeners, non-owners cannot change the step by tapping. Setting currentStep
            // in code still works.
            stepViews.forEach {
                it.setOnClickListener(null)
            }
        }
    }
}
