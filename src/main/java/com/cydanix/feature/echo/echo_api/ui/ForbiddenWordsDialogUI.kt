/*
 * Shows a dialog with a message and a countdown to the end time in time. The caller sets time and
 * content before the view is created. A lifecycle-bound timer refreshes the label on each tick and
 * dismisses the dialog once the remaining time reaches zero.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.echo.echo_api.databinding.UiForbiddenWordsDialogBinding
import com.cydanix.feature.echo.echo_api.utils.CountDownLifeCycleTimer
import com.alrivio.core.uikit.containers.BaseDialogFragment
import echo.StringIds
import app.locale2.LocaleManager
import app.util5.DateTimeUtils

class ForbiddenWordsDialogUI : BaseDialogFragment() {

    var binding: UiForbiddenWordsDialogBinding? = null
    var time: Long? = null
    var content: String? = null

    val timer = CountDownLifeCycleTimer()

    // Seconds left until the given end time
    private fun getDuration(): Long {
        // time is in epoch seconds; for example, time 1000 at now 940 gives 60, and a null time
        // gives a negative value.
        return (time ?: 0) - (System.currentTimeMillis() / 1000)
    }

    private fun initView() {
        binding?.confirmText?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding?.messageText?.text = content

        // The label is filled once before the timer starts, so it shows a value before the first
        // tick.
        setCountDown()
        timer.startCountDown(viewLifecycleOwner) {
            if (getDuration() <= 0) {
                timer.cancelCountDown()
                dismissAllowingStateLoss()
            }
            setCountDown()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCountDown() {
        // The remaining seconds are truncated to Int before formatting.
        val formatDayTime = DateTimeUtils.formatDayTime(getDuration().toInt())
        binding?.cancelText?.text = LocaleManager.getString(StringIds.forbiddenCountDownPrefix) + formatDayTime
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UiForbiddenWordsDialogBinding.inflate(inflater)
        initView()
        return binding?.root
    }
}
