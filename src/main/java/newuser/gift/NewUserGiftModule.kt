/*
 * Keeps the new-user gift reward fetched from the gift API and publishes it on a shared flow.
 * While the reward has an end time, a countdown re-publishes it each second and asks the server
 * again when time runs out. Entering a room either reports entry or forces a refresh. Leaving a
 * room calls the update endpoint, drops the cached reward and stops the countdown. Sending uses
 * router lookups for the host, scene and room, sends one gift from the cached reward, then reports
 * entry again.
 */
package newuser.gift

import app.common2.ToastUtils
import app.date.TimeUtils
import app.event.EventBusHelper
import app.event7.GiftSendEvent
import app.gift.GiftApi
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.playways.newuser.gift.bean.NewUserGiftRewardBean
import core.common.CoreCommon
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive

object NewUserGiftModule {

    /**
     * Last reward from either endpoint; sendNewUserGift reads its gift id and relationId, and it
     * is null after onExitRoom.
     */
    private var currentReward: NewUserGiftRewardBean? = null

    // 基于时间戳的精确倒计时管理
    private var countdownJob: Job? = null

    /**
     * Built with no replay, so a collector sees only rewards emitted after it subscribes, and emit
     * suspends until current collectors take the value.
     */
    private val mutableRewardFlow = MutableSharedFlow<NewUserGiftRewardBean?>()

    val rewardFlow: Flow<NewUserGiftRewardBean?> = mutableRewardFlow

    /**
     * 从服务器请求最新的礼物信息
     */
    fun checkRewardGift(forceRequest: Boolean = false) {
        CoreCommon.appScope.launchSafe {
            // 距上次请求不足1秒时先等待
            if (!forceRequest && System.currentTimeMillis() - lastCheckTime < 1000) {
                delay(3000)
            }
            try {
                val bean = GiftApi.getApi().updateNewHandGift()
                this@NewUserGiftModule.currentReward = bean
                handlerNewUserGift(bean)
            } catch (e: Throwable) {
                // 忽略请求失败
            }
            // Set after success and after failure alike, because the catch swallows every error.
            lastCheckTime = System.currentTimeMillis()
        }
    }

    private var lastCheckTime: Long = System.currentTimeMillis()

    /**
     * Emits the bean even when it is null, then starts a countdown only for a positive end time.
     * Each tick and the finish re-emit the same bean, and the finish also starts a non-forced
     * check for a new reward.
     */
    private suspend fun handlerNewUserGift(bean: NewUserGiftRewardBean?) {
        // Stop any running countdown first, so a reward without an end time is not overridden.
        countdownJob?.cancel()
        mutableRewardFlow.emit(bean)
        bean?.let {
            val endTimestamp = it.endTimestamp
            // endTimestamp is in seconds; zero or negative means no countdown is started.
            if (endTimestamp > 0) {
                countdownJob?.cancel()
                countdownJob = preciseCountdown(
                    endTimestamp,
                    onTick = { remainingSeconds ->
                            CoreCommon.appScope.launchSafe {
                                mutableRewardFlow.emit(it)
                            }
                    },
                    onFinish = {
                        CoreCommon.appScope.launchSafe {
                            mutableRewardFlow.emit(it)
                        }
                        checkRewardGift()
                    }
                )
            }
        }
    }

    /**
     * From outside, entry is reported through getNewHandGiftInfo(true); otherwise a forced refresh
     * skips the throttle.
     */
    fun onEnterRoom(enterFromOutsideLiveRoom: Boolean) {
        if (enterFromOutsideLiveRoom) {
            // 上报一下
            reportEnterRoom(true)
        } else {
            // 从服务器请求最新的礼物信息
            checkRewardGift(true)
        }
    }

    fun onExitRoom() {
        CoreCommon.appScope.launchSafe {
            // 上报一下
            try {
                GiftApi.getApi().updateNewHandGift()
            } catch (e: Throwable) {
                // 忽略请求失败
            }
            // Cleared after the request finishes, whether it succeeded or failed.
            currentReward = null;
            // 停止计时器
            countdownJob?.cancel()
        }
    }

    /**
     * 基于时间戳的精确倒计时Job
     * @param endTimestamp 倒计时结束时间戳（秒级）
     * @param onTick 每秒执行的回调，参数为剩余时间（秒）
     * @param onFinish 倒计时结束回调
     * @return Job 可用于取消倒计时
     */
    fun preciseCountdown(
        endTimestamp: Long,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        // The loop runs on Default and posts each tick and the loop's finish to Main. The
        // early-exit path calls onFinish directly on the Default thread.
        return CoreCommon.appScope.launchSafe(Dispatchers.Default) {
            val currentTimestamp = TimeUtils.nowMillis() / 1000
            if (currentTimestamp >= endTimestamp) {
                onFinish()
                return@launchSafe
            }
            while (isActive) {
                val remainingMillis = endTimestamp - TimeUtils.nowMillis() / 1000
                // 计算剩余时间（秒）
                val remainingSeconds = remainingMillis.toInt()
                if (remainingSeconds <= 0) {
                    launchSafe(Dispatchers.Main) {
                        onFinish()
                    }
                    break
                }
                // 执行回调
                launchSafe(Dispatchers.Main) {
                    onTick(remainingSeconds)
                }
                delay(1000)
            }
        }
    }

    /**
     * 上报进入直播间
     */
    fun reportEnterRoom(enterFromOutsideLiveRoom: Boolean) {
        CoreCommon.appScope.launchSafe {
            // 上报一下
            try {
                val bean = GiftApi.getApi().getNewHandGiftInfo(enterFromOutsideLiveRoom)
                this@NewUserGiftModule.currentReward = bean
                handlerNewUserGift(bean)
            } catch (e: Throwable) {
                // 忽略请求失败
            }
        }
    }

    /**
     * 直接给房主送礼
     */
    fun sendNewUserGift() {
        CoreCommon.appScope.launchSafe {
            try {
                // The router returns untyped values; a null or non-String result becomes an empty
                // string, and if isNullish accepts it a toast is shown and nothing is sent.
                val hostId = Router.navigate("/get/on/room/owner/id") as? String ?: ""
                if (hostId.isNullish()) {
                    ToastUtils.showTextToast(LocaleManager.getString(LanguageKey.show_broadcast_has_expired))
                    return@launchSafe
                }
                val giftId = currentReward?.giftInfo?.id
                val sceneCode = Router.navigate("/get/room/scene") as? String ?: ""
                // The room id is read as an Int; any other type gives an empty sceneId.
                val frameId = (Router.navigate("/get/room_id") as? Int)?.toString() ?: ""
                val relationId = currentReward?.giftInfo?.relationId
                val sourceType: String =  "piece_packet"
                val sourceObjId: String = "cydanix"
                // Sent through member-asset/v6/send_gifts: the new-user gift is the package item
                // relationId, given once to the host of the room.
                val giftResultBean = GiftApi.getApi().sendGifts(
                    giftId = giftId,
                    packageGiftId = relationId,
                    count = 1,
                    targetSource = sourceType,
                    sceneType = sceneCode,
                    sceneId = frameId,
                    category = "rose",
                    targetId = hostId,
                    skuType = sourceObjId,
                    uuid = UUID.randomUUID().toString()
                )
                // Only after sendGifts returns, the result is posted and entry is reported again
                // with false to reload the reward.
                EventBusHelper.post(GiftSendEvent(giftResultBean))
                reportEnterRoom(false)
            } catch (e: Throwable) {
                // Failures from the router lookups or from the send all go to handleError.
                e.handleError()
            }
        }
    }
}
