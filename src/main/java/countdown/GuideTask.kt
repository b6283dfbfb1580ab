package countdown

import android.os.CountDownTimer
import com.telnolio.playlink.utils.LifecycleCountDownTimer

/**
 * The running countdown of a LifecycleCountDownTimer: it ticks every [interval] ms and hands each
 * tick and the finish back to its owner, which keeps the remaining time across pauses.
 */
class GuideTask(
    millisInFuture: Long,
    private val owner: LifecycleCountDownTimer,
    interval: Long
) : CountDownTimer(millisInFuture, interval) {

    override fun onTick(millisUntilFinished: Long) {
        owner.onTaskTick(millisUntilFinished)
    }

    override fun onFinish() {
        owner.onTaskFinish()
    }
}
