/*
 * Keeps a local gold ("rose") and silver balance pair that asset-change JSON messages update and
 * an API fetch corrects. handleMessage parses each message, drops ids seen among the last 64, and
 * passes it to applyChange. applyChange adopts a non-negative finalValue outright; otherwise it
 * adds changeValue to a known base, fetches at once when the result is zero or below, or else
 * restarts a 3-second debounce that ends in syncFromApi. syncFromApi throws away its result if any
 * message changed a balance after the fetch began. Results go out through a StateFlow pair in
 * which -1 means unknown, and setBalances seeds the base that deltas need.
 */
package com.velneto.ui.res.jackpot

import app.util5.JsonUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 资产变动处理器
 *
 * 职责：
 * - 接收 asset_change 消息并去重（基于 uniq_msg_id）
 * - 增量计算本地余额（+/-changeValue）
 * - 余额带回退检查，变为 0 或负数时从 API 同步原始值
 * - 3 秒防抖：增量更新期间防止频繁拉 API，防抖结束后拉 API 校准原始余额
 *
 * @param scope 协程作用域
 * @param fetchApi 拉取 API 回调，返回 Pair(金币, 银币) 余额
 */
class AssetChangeHandler(
    private val scope: CoroutineScope,
    private val fetchApi: suspend () -> Pair<Long, Long>,
) {

    /**
     * Starts at (-1, -1) so collectors see "unknown" until setBalances, a finalValue message or an
     * API fetch supplies a value; first is gold, second silver.
     */
    private val stateFlow = MutableStateFlow<Pair<Long, Long>>(Pair(-1L, -1L))
    val state: StateFlow<Pair<Long, Long>> = stateFlow

    private val recentMessageIds = RecentMessageSet()

    /** 增量更新时间戳，用于 syncFromApi 判断是否有新消息到达 */
    private var lastUpdateTimeMillis: Long = 0L

    /** 上次拉取 API 的时间戳 */
    private var lastSyncTimeMillis: Long = 0L

    /** 防抖任务，增量更新期间持续重置，防抖结束后拉 API */
    private var debounceJob: Job? = null

    // 内部状态：用 -1 标记尚未初始化，>= 0 为有效余额
    private var currentGoldValue: Long = -1L
    private var currentSilverValue: Long = -1L

    private fun cancelDebounce() {
        debounceJob?.cancel()
        debounceJob = null
    }

    /**
     * Does not publish, so collectors keep the last pair; later delta messages are ignored until a
     * base balance is set again.
     */
    fun reset() {
        cancelDebounce()
        recentMessageIds.clear()
        currentGoldValue = -1L
        currentSilverValue = -1L
    }

    /** 更新状态并向 stateFlow 推送最新值 */
    private fun publishState() {
        stateFlow.value = Pair(currentGoldValue, currentSilverValue)
    }

    /** 重置防抖计时器，3 秒后拉 API 校准 */
    fun restartDebounce() {
        resetDebounce()
    }

    /**
     * A negative argument leaves that balance unchanged, so setBalances(-1, 500) changes only
     * silver, but the pair is published either way.
     */
    fun setBalances(gold: Long, silver: Long) {
        if (gold >= 0) currentGoldValue = gold
        if (silver >= 0) currentSilverValue = silver
        publishState()
    }

    fun handleMessage(json: String?) {
        if (json.isNullOrEmpty()) return
        // Malformed JSON becomes null and the message is dropped without any error.
        val bean = runCatching { JsonUtils.fromJson(json, AssetChangeBean::class.java) }
            .getOrNull() ?: return

        val uniqMsgId = bean.uniqMsgId
        // Messages with no id are never deduplicated.
        if (!uniqMsgId.isNullOrEmpty()) {
            if (recentMessageIds.contains(uniqMsgId)) return
            recentMessageIds.add(uniqMsgId)
        }

        // Types other than "rose" and "silver_coin" are ignored, but their id has already been
        // recorded.
        val assetType = bean.assetType ?: return
        if (assetType == "rose") {
            applyChange(bean.changeValue, bean.finalValue, true)
        } else if (assetType == "silver_coin") {
            applyChange(bean.changeValue, bean.finalValue, false)
        }
    }

    /**
     * 应用单项资产变动。
     * [isGold] true = 金币，false = 银币。
     *
     * 非初始化场景（有基准余额）：直接更新本地值，重置防抖，3 秒后拉 API 校准回原始余额。
     * 变为负数或 0 时强制从 API 同步原始值。
     */
    private fun applyChange(changeValue: Long, finalValue: Long?, isGold: Boolean) {
        val current = if (isGold) currentGoldValue else currentSilverValue

        // 消息带有效的变动后总数时直接采用
        if (finalValue != null && finalValue >= 0) {
            if (isGold) {
                currentGoldValue = finalValue
            } else {
                currentSilverValue = finalValue
            }
            // Setting lastUpdateTimeMillis makes an API fetch already in flight discard
            // its result instead of overwriting this total.
            lastUpdateTimeMillis = System.currentTimeMillis()
            // A pending calibration is dropped because the message carried an authoritative total.
            cancelDebounce()
            publishState()
            return
        }

        // 尚无基准余额（== -1）时无法增量计算
        if (current == -1L) return

        // Example: current 100 with changeValue -30 gives 70, which is published and debounced;
        // changeValue -100 gives 0, which skips the local update and fetches from the API
        // immediately.
        val newValue = current + changeValue
        if (newValue <= 0) {
            syncFromApi()
            return
        }

        if (isGold) {
            currentGoldValue = newValue
        } else {
            currentSilverValue = newValue
        }
        lastUpdateTimeMillis = System.currentTimeMillis()
        publishState()

        // 3 秒后拉 API，校准增量计算的误差
        resetDebounce()
    }

    /**
     * Cancelling before launching means a burst of changes leads to only one fetch, 3000 ms after
     * the last change.
     */
    private fun resetDebounce() {
        cancelDebounce()
        debounceJob = scope.launch {
            delay(3000)
            syncFromApi()
        }
    }

    /**
     * 从 API 拉取金币和银币余额。
     * 拉取期间若有新的变动消息到达，则重新防抖后再拉取。
     */
    private fun syncFromApi() {
        // Stops a pending debounce so it cannot start a second fetch on top of this one.
        cancelDebounce()
        // Captured before the fetch starts, e.g. a delta stamped at t+500 during a fetch started
        // at t makes the fetched pair stale.
        val syncStartTime = System.currentTimeMillis()
        lastSyncTimeMillis = syncStartTime
        scope.launchSafe {
            val (gold, silver) = fetchApi()
            // 防抖期间内仍在收 msg，延期重试
            if (lastUpdateTimeMillis > syncStartTime) {
                resetDebounce()
            } else {
                // The fetched pair replaces both balances even when they were -1, which gives
                // later deltas a base.
                currentGoldValue = gold
                currentSilverValue = silver
                publishState()
            }
        }
    }

    /**
     * 固定容量集合，超过 64 条自动丢弃最旧的消息 ID。
     */
    private class RecentMessageSet : LinkedHashSet<String>() {
        /**
         * At 64 entries the oldest id in insertion order is evicted first, so duplicates are
         * caught only within the most recent 64 ids.
         */
        override fun add(element: String): Boolean {
            if (size >= MAX_SIZE) {
                val iterator = iterator()
                iterator.next()
                iterator.remove()
            }
            return super.add(element)
        }
    }

    companion object {
        private const val MAX_SIZE = 64
    }
}
