/*
 * Holds the mining game's client state and runs a per-second count-down from the server's
 * remaining seconds. Fetching info publishes the bean and an upgrade-state event, saves the level
 * per user, and either restarts the count-down or stops it when the harvest is claimable. At zero
 * the count-down coroutine refetches, which feeds back into that same restart-or-stop path.
 * startCountDown and stopCountDown share countDownIdle and countDownJob, and upgrade and claim
 * results go to their own state flows.
 */
package guide

import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.mining.butler.MiningRoomStateHolder
import app.mining.model.MiningCarEvent
import app.mining.model.MiningEvent
import app.storage.mmkv.StorageManager
import app.utils.sound.MiningApmUtils
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.component.subcomponent.model.MiningLiveRoomStateModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import api.MiningApiService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 存储矿车游戏相关的本地数据。
 * 例如当前矿车等级、倒计时数据
 */
object MiningGameRepository {

    /**
     * True while no count-down loop is running. The loop keeps going only while this is false, so
     * setting it true ends the loop at its next check.
     */
    private val countDownIdle = AtomicBoolean(true)
    private var countDownJob: Job? = null

    private val miningInfoState = MutableStateFlow<MiningGameInfoBean?>(null)
    val miningInfoFlow: StateFlow<MiningGameInfoBean?> get() = miningInfoState

    private val countDownTickEvents = MutableSharedFlow<MiningCarEvent.TickOneSecondEvent>()
    val countDownTickFlow: SharedFlow<MiningCarEvent.TickOneSecondEvent> = countDownTickEvents

    private val miningInfoEvents = MutableSharedFlow<MiningCarEvent.TickFiveSecondEvent>()
    val miningInfoEventFlow: SharedFlow<MiningCarEvent.TickFiveSecondEvent> = miningInfoEvents

    /**
     * miningInfoState is declared earlier and starts as null, so the initial event carries a null
     * bean.
     */
    private val upgradeStateMutable = MutableStateFlow(
        MiningCarEvent.MineCarFullEvent(
            isFull = false,
            canUpgrade = false,
            miningGameInfoBean = miningInfoFlow.value
        )
    )
    val upgradeStateFlow: StateFlow<MiningCarEvent.MineCarFullEvent?> get() = upgradeStateMutable

    private val harvestMutable = MutableStateFlow<MiningGameHarvestBean?>(null)
    val harvestFlow: StateFlow<MiningGameHarvestBean?> get() = harvestMutable

    private val upgradeResultMutable = MutableStateFlow<MiningGameUpgradeResultBean?>(null)
    val upgradeResultFlow: StateFlow<MiningGameUpgradeResultBean?> get() = upgradeResultMutable

    /**
     * Falls back to a new default bean on each read until a fetch has stored one.
     */
    val currentMiningInfo: MiningGameInfoBean
        get() = miningInfoState.value ?: MiningGameInfoBean(
            MiningGameInfoBean.MiningAsset(),
            MiningGameInfoBean.MiningData(),
            null
        )

    // 最多请求 3 次，每次失败后等待时间翻倍
    suspend fun requestMiningInfo(): MiningGameInfoBean? {
        // With three attempts the waits are 1000 ms and then 2000 ms. The third failure is
        // rethrown, so the final return is reached only if the loop ends without a result or an
        // exception.
        var delayTime = 1000L
        repeat(3) {
            try {
                return _requestMiningInfo()
            } catch (t: Exception) {
                MiningApmUtils.reportRequestFailure(t)
                if (it == 2) throw t
                delay(delayTime)
                delayTime *= 2
            }
        }
        return null
    }

    suspend fun _requestMiningInfo(): MiningGameInfoBean? {
        val liveRoomStateModel = MiningLiveRoomStateModel()
        val start = System.currentTimeMillis()
        val miningInfo = MiningApiService.provide().fetchMiningInfo(liveRoomStateModel.isOnMic())
        val end = (System.currentTimeMillis() - start) / 1000.0
        "6-time:end:$end"
        // A claimable harvest means the car is full. The count-down is stopped and the full state
        // is both emitted to upgradeStateFlow and posted on EventBusHelper. Otherwise the
        // count-down restarts from remainSeconds.
        miningInfo?.let {
            val remainSeconds = it.miningData.remainSeconds
            val canUpgrade = it.canUpgrade()
            if (!it.canClaim()) {
                upgradeStateMutable.emit(
                    MiningCarEvent.MineCarFullEvent(
                        isFull = false,
                        canUpgrade = canUpgrade,
                        miningGameInfoBean = it
                    )
                )
                restartCountDown(remainSeconds)
            } else {
                stopCountDown()
                upgradeStateMutable.emit(
                    MiningCarEvent.MineCarFullEvent(
                        isFull = true,
                        canUpgrade = canUpgrade,
                        miningGameInfoBean = it
                    )
                )
                EventBusHelper.post(
                    MiningCarEvent.MineCarFullEvent(
                        isFull = true,
                        canUpgrade = canUpgrade,
                        miningGameInfoBean = it
                    )
                )

            }
        }
        miningInfo?.let { MiningLevelStore.saveLevel(it.currentMineLevel()) }

        // A null result is still published, which clears miningInfoFlow.
        miningInfoState.emit(miningInfo)
        FlowEventBus.tryEmit(MiningEvent.UpdateMiningInfo)
        return miningInfo
    }

    suspend fun requestUpgrade(): MiningGameUpgradeResultBean? {
        val upgradeResult = MiningApiService.provide().upgradeMine()
        // The level is copied from the last fetched info, not from the upgrade response.
        upgradeResult?.currentMineLevel = currentMiningInfo.miningData.currLevel
        upgradeResultMutable.emit(upgradeResult)
        return upgradeResult
    }

    suspend fun requestClaim(): MiningGameHarvestBean? {
        val harvest = MiningApiService.provide().claimHarvest()
        // Stamping the local time gives each harvest a fresh value.
        harvest?.ts = System.currentTimeMillis()
        harvestMutable.emit(harvest)
        return harvest
    }

    object MiningLevelStore {
        private const val KEY_MINING_GAME_LEVEL = "key_mining_game_level"

        /**
         * The key is stored per user, so each account keeps its own level. Reads default to 0.
         */
        fun saveLevel(level: Int) {
            StorageManager.getStorage(AuthManager.getUserId()).putInt(KEY_MINING_GAME_LEVEL, level)
        }

        fun getSavedLevel(): Int {
            return StorageManager.getStorage(AuthManager.getUserId()).getInt(KEY_MINING_GAME_LEVEL, 0)
        }
    }

    /** How often this user has entered the mining game; init() counts each entry. */
    object EnterRecord {
        private const val KEY_MINING_GAME_ENTER_COUNT = "key_mining_game_enter_count"

        val count: Int
            get() = StorageManager.getStorage(AuthManager.getUserId()).getInt(KEY_MINING_GAME_ENTER_COUNT, 0)

        /**
         * Increments by reading the stored count and writing it back plus one.
         */
        fun record() {
            StorageManager.getStorage(AuthManager.getUserId()).putInt(KEY_MINING_GAME_ENTER_COUNT, count + 1)
        }
    }

    /** Called when the mining game screen is created: counts the entry. */
    fun init() {
        EnterRecord.record()
    }

    fun resetMiningState() {
        // runCatching swallows any failure. A throw in one step skips the steps after it.
        runCatching {
            miningInfoState.value = null
            MiningRoomStateHolder.onExit()
            StrongGuideManager.isGuideEnabled = false
        }
    }

    fun onCleared(){}

    /**
     * Forwards the arguments directly to the API service.
     */
    suspend fun playMouseGame(startTimeMs: Long, endTimeMs: Long, times: Int, score: Long) = MiningApiService.provide().playMouseGame(startTimeMs, endTimeMs, times, score)

    fun startCountDown(_remainSeconds: Long) {
        // Does nothing for zero or negative seconds, or while a loop is already running.
        // restartCountDown clears the flag first.
        if (_remainSeconds > 0 && countDownIdle.get()) {
            countDownIdle.getAndSet(false)
            var remainSecond = _remainSeconds
            var clickCount = 0
            countDownJob =
                GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }) {
                    while (!countDownIdle.get()) {
                        if (remainSecond >= 0) {
                            "CountDown: running remainSeconds=$remainSecond"
                            countDownTickEvents.emit(MiningCarEvent.TickOneSecondEvent(remainSecond))
                            // With clickCount starting at 0, this info event fires on every second
                            // iteration. For 3 seconds, ticks are 3, 2, 1, 0, info events fire at
                            // 3 and 1, and the zero branch adds one more at 0.
                            if (clickCount % 2 == 0) miningInfoEvents.emit(
                                MiningCarEvent.TickFiveSecondEvent(
                                    remainSecond,
                                    miningInfoFlow.value
                                )
                            )
                            if (remainSecond == 0L) {
                                miningInfoEvents.emit(
                                    MiningCarEvent.TickFiveSecondEvent(
                                        remainSecond,
                                        miningInfoFlow.value
                                    )
                                )
                                // When the refetch returns info, it calls restartCountDown or
                                // stopCountDown, which cancels this job. The next delay then ends
                                // it. If the refetch returns null, the count drops to -1 and the
                                // else branch stops the loop.
                                delay(1000)
                                try {
                                    requestMiningInfo()
                                } catch (t: Exception) {
                                    // Rethrowing keeps cancellation working, so only real request
                                    // failures are logged.
                                    if (t is CancellationException) throw t
                                    t.printStackTrace()
                                }
                            }
                            remainSecond -= 1
                            clickCount++
                            delay(1000)
                        } else {
                            // Marks the loop idle once the count passes below zero, which ends the
                            // while loop.
                            countDownIdle.getAndSet(true)
                        }
                    }
                    // Resets the flag after a normal exit, so a later startCountDown can launch
                    // again.
                    countDownIdle.getAndSet(true)
                }
        }
    }

    /**
     * Stopping first is required because startCountDown ignores the call while a loop is still
     * marked running.
     */
    fun restartCountDown(remainSeconds: Long) {
        stopCountDown()
        startCountDown(remainSeconds)
    }

    fun stopCountDown() {
        // The flag is set before cancelling so the loop condition fails even if cancellation takes
        // effect late.
        countDownIdle.getAndSet(true)
        countDownJob?.cancel()
    }
}
