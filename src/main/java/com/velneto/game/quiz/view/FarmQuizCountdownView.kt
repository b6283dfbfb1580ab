/*
 * Shows a countdown as six single-digit TextViews. updateCountDown runs in the caller's scope and
 * formats remainingTime with DateTimeUtils.formatClockHours on Dispatchers.IO. It then strips the
 * colons and writes one character into each view, in list order, after the formatting finishes.
 */
package com.velneto.game.quiz.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.quiz.databinding.ViewFarmQuizCountdownBinding

import app.util5.DateTimeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 农场答题倒计时样式
 */
class FarmQuizCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val TAG = "FarmGameCountdownView"
    }

    val binding: ViewFarmQuizCountdownBinding =
        ViewFarmQuizCountdownBinding.inflate(LayoutInflater.from(context), this, true)
    private val timeViewList: MutableList<TextView> = mutableListOf<TextView>().apply {
        add(binding.countdown0)
        add(binding.countdown1)
        add(binding.countdown2)
        add(binding.countdown3)
        add(binding.countdown4)
        add(binding.countdown5)
    }

    fun updateCountDown(scope: CoroutineScope, remainingTime: Long) {
        scope.launchSafe {
            // Removing the separators turns a clock string such as "01:23:45" into "012345", one
            // digit per view.
            val str = withContext(Dispatchers.IO) {
                val clockString = DateTimeUtils.formatClockHours(remainingTime)
                return@withContext clockString.replace(":", "")
            }

            // Index i of timeViewList takes character i, so countdown0 gets the leftmost digit.
            // The stripped string needs at least six characters, or indexing it throws.
            for (i in 0 until timeViewList.size) {
                timeViewList[i].text = str[i].toString()
            }
        }
    }

}
