package event

import com.velneto.game.mining.bean.MiningGameInfoBean

/**
 * The events of the mining game page that MiningEventHub carries.
 */
object MiningEvents {

    /** A harvest finished; it carries the mining info after the harvest when the server sent it. */
    class HarvestEvent(private val info: MiningGameInfoBean?) {
        fun hasInfo(): Boolean = info != null

        /** Only valid when [hasInfo] is true. */
        fun info(): MiningGameInfoBean = info!!
    }

    /** One tick of the page's countdown, with the seconds left. */
    class CountDownTick(private val remainingSeconds: Long) {
        fun remaining(): Long = remainingSeconds
    }
}
