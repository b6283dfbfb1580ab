/*
 * Shows a remaining time as three text cells. updateCountDown formats the value into a
 * colon-separated clock string on Dispatchers.Default. It then returns to the caller's scope to
 * write each part into the cells in order. The cell order in timeViewList decides which part lands
 * where.
 */
package com.velneto.monopoly.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util5.DateTimeUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.monopoly.databinding.ViewMonopolyCountDownBinding
import com.velneto.monopoly.databinding.ViewMonopolyCountdownItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MonopolyCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "FarmGameCountdownView"
    }

    /**
     * Inflated straight into this LinearLayout, so the item layouts are the view's own children.
     */
    val binding = ViewMonopolyCountDownBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Position 0 receives the first clock part, position 1 the second, position 2 the third.
     */
    private val timeViewList = mutableListOf<ViewMonopolyCountdownItemBinding>()

    init {
        this.timeViewList.add(binding.countdown0)
        this.timeViewList.add(binding.countdown1)
        this.timeViewList.add(binding.countdown2)
    }

    fun updateCountDown(scope: CoroutineScope, remainTime: Long) {
        scope.launchSafe {
            val timeStrArray = withContext(Dispatchers.Default) {
                // A string such as "01:02:03" splits into ["01", "02", "03"]; the code expects at
                // least three parts and ignores any beyond them.
                DateTimeUtils.formatClockHours(remainTime).split(":")
            }

            var index = 0
            // Runs after withContext returns, back on the scope's dispatcher, where the TextViews
            // are written.
            timeViewList.forEach {
                val currIndex = index++
                it.tvTime.text = timeStrArray[currIndex]
            }
        }
    }
}
