package eventhub

import com.velneto.game.mining.bean.MiningGameInfoBean
import event.MiningEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hot flows of the mining game page: harvests, countdown ticks and refreshed game info. Collectors
 * see only what is posted after they start; posting never suspends (a full buffer drops the
 * oldest value).
 */
object MiningEventHub {

    private val harvest = MutableSharedFlow<MiningEvents.HarvestEvent>(
        extraBufferCapacity = 64, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    )
    private val countDown = MutableSharedFlow<MiningEvents.CountDownTick>(
        extraBufferCapacity = 64, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    )
    private val gameInfo = MutableSharedFlow<MiningGameInfoBean>(
        extraBufferCapacity = 64, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    )

    val harvestEvents: SharedFlow<MiningEvents.HarvestEvent> = harvest
    val countDownEvents: SharedFlow<MiningEvents.CountDownTick> = countDown
    val gameInfoEvents: SharedFlow<MiningGameInfoBean> = gameInfo

    fun postHarvest(info: MiningGameInfoBean?) {
        harvest.tryEmit(MiningEvents.HarvestEvent(info))
    }

    fun postCountDown(remainingSeconds: Long) {
        countDown.tryEmit(MiningEvents.CountDownTick(remainingSeconds))
    }

    fun postGameInfo(info: MiningGameInfoBean) {
        gameInfo.tryEmit(info)
    }
}
