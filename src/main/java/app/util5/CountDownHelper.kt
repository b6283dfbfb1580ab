/*
 * Runs at most one Android CountDownTimer at a time, reporting each tick as whole seconds
 * remaining and calling an optional finish callback. Starting a countdown first goes through
 * stopCountDown, so the previous timer is cancelled before the new one starts.
 */
package app.util5

import android.os.CountDownTimer

class CountDownHelper {

    private var timer: CountDownTimer? = null

    /**
     * Cancel previous countdown then start a new operation.
     */
    fun startCountDown(
        totalTime: Long,
        interval: Long,
        onTick: (Long) -> Unit,
        onFinish: (() -> Unit)? = null
    ) {
        stopCountDown()
        timer = CountDownTimerImpl(
            millisInFuture = totalTime,
            countDownInterval = interval,
            tickListener = onTick,
            finishListener = onFinish
        ).start()
    }

    /**
     * Stop current countdown.
     */
    fun stopCountDown() {
        timer?.cancel()
        // Clearing the reference makes later stop calls do nothing.
        timer = null
    }

    private class CountDownTimerImpl(
        millisInFuture: Long,
        countDownInterval: Long,
        private val tickListener: (Long) -> Unit,
        private val finishListener: (() -> Unit)? = null
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4999 ms left is reported as 4 seconds.
            tickListener(millisUntilFinished / 1000)
        }

        override fun onFinish() {
            finishListener?.invoke()
        }
    }
}
