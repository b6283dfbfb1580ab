/*
 * Shows a time value as a row of digit views, one character per view. The init block gathers the
 * six item bindings in display order. updateCountDown formats the time on the IO dispatcher,
 * strips colons, then writes each remaining character into the view at the same index.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.databinding.ViewFarmGameCountdownBinding
import com.velneto.game.mining.databinding.ViewFarmGameCountdownItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.DateTimeUtils

class FarmGameCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val TAG = "FarmGameCountdownView"
    }

    val binding = ViewFarmGameCountdownBinding.inflate(LayoutInflater.from(context), this, true)

    private val timeViewList = mutableListOf<ViewFarmGameCountdownItemBinding>()

    /**
     * List order decides which character each view shows: index 0 gets the string's first
     * character, index 5 its sixth.
     */
    init {
        timeViewList.add(binding.countdown0)
        timeViewList.add(binding.countdown1)
        timeViewList.add(binding.countdown2)
        timeViewList.add(binding.countdown3)
        timeViewList.add(binding.countdown4)
        timeViewList.add(binding.countdown5)
    }
    fun updateCountDown(scope: CoroutineScope, time: Long) {
        scope.launchSafe {
            // Format off the main thread, then show one digit per view
            val timeString = withContext(Dispatchers.IO) {
                var timeString = DateTimeUtils.formatClockHours(time)
                // Removing colons leaves one character per view, so the string index lines up with
                // the view index.
                timeString = timeString.replace(":", "")
                timeString
            }
            val viewSize = timeViewList.size
            val timeSize = timeString.length

            // The loop runs over the views, not the string, so the string must hold at least six
            // characters once colons are removed.
            for ((i, view) in timeViewList.withIndex()) {
                     view.digit.text = timeString[i].toString()
            }
        }
    }

}
