/*
 * Report event that measures time on a page: resetTimer starts the timer, and finish stores the
 * elapsed units as the event's costTime.
 */
package app.tracking3

import timer.ElapsedTimer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class PageStayReport : ReportEvent() {

    /**
     * 记录页面停留时长
     */
    var timer: ElapsedTimer = ElapsedTimer(TimeUnit.MILLISECONDS.toMillis(1L));

    /**
     * 最近一次计算出的停留时长
     */
    var startTime: AtomicLong = AtomicLong(0);

    fun finish() {
        startTime.set(timer.elapsedUnits())
        setCostTime(startTime.get())
    }

    fun resetTimer() {
        timer.start()
    }
}
