package com.alrivio.feature.moment.friend.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that comes in one character after another (a wave running along the line), then tells its
 * listener that the whole text is shown. The look is set with a [TextConfig].
 */
class WaveTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Colour and size (sp) of the wave text. */
    inner class TextConfig {
        var color: Int = Color.BLACK
            private set
        var size: Float = 14f
            private set

        fun setColor(color: Int): TextConfig {
            this.color = color
            return this
        }

        fun setSize(size: Float): TextConfig {
            this.size = size
            return this
        }
    }

    private var animaListener: (() -> Unit)? = null
    private var fullText: CharSequence = ""
    private var shownCount = 0
    private var stepMs = 0L

    private val step = object : Runnable {
        override fun run() {
            if (shownCount < fullText.length) {
                shownCount++
                super@WaveTextView.setText(fullText.subSequence(0, shownCount), BufferType.NORMAL)
                postDelayed(this, stepMs)
            } else {
                animaListener?.invoke()
            }
        }
    }

    fun setWaveTextViewAnimaListener(listener: () -> Unit) {
        animaListener = listener
    }

    fun setTextConfig(config: TextConfig) {
        setTextColor(config.color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, config.size)
    }

    /** Shows [text] one character every [stepMs] milliseconds, then calls the listener. */
    fun setText(text: CharSequence?, stepMs: Int) {
        removeCallbacks(step)
        fullText = text ?: ""
        shownCount = 0
        this.stepMs = stepMs.coerceAtLeast(0).toLong()
        super.setText("", BufferType.NORMAL)
        post(step)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
