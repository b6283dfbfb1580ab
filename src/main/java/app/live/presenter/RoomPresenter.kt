/*
 * Issues room requests for gifts, guest relations and going on mic through the repository, and
 * routes the results to a RelationCallback view or to a caller's lambda. Results are matched by
 * payload type and the success flag is ignored. A payload of the wrong type gives no view update,
 * or a null gift.
 */
package app.live.presenter

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.dranolor.DranoLorApi
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.gift.Gift
import dranolor.room.callback.RelationCallback
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

class RoomPresenter(
    val mView: RelationCallback?,
    private val mRepository: DranoLorApi
) {

    /**
     * The callback receives the Gift when the payload is one and null otherwise, whatever the
     * success flag says.
     */
    fun loadGift(giftId: Int?, callback: (Gift?) -> Unit) {
        mRepository.sendGift(giftId, GiftCallback(callback))
    }

    /**
     * 刷新所有状态
     */
    fun refreshGuestsRelation(
        isNeedState: Int,
        roomId: Int,
        oneId: String,
        otherId: String
    ) {
        mRepository.checkPkStatus(isNeedState, roomId, oneId, otherId) { b, o ->
            if (o is AllRelationWrapper) {
                mView?.refreshGuestsRelation(o)
            }
        }
    }

    /**
     * 上麦者状态是否需要和嘉宾关联的刷新方法
     */
    fun refreshMeAndGuestRelation(
        isNeedState: Int,
        roomId: Int,
        oneId: String,
        otherId: String
    ) {
        // 两个 id 相同视为参数异常，上报后不再请求
        if (oneId == otherId) {
                // If no analytics plugin is registered, the request is still stopped, only without
                // a report.
                val analyticsSDK: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                analyticsSDK?.let {
                    val event = BaseEvent("live_params_exception")
                    event.put("scene", "refresh_relation_with_guest")
                    it.handleEvent(event)
                }
            return
        }
        // Same request as refreshGuestsRelation, but the result goes to refreshMeAndGuestRelation
        // on the view.
        mRepository.checkPkStatus(isNeedState, roomId, oneId, otherId) { b, o ->
            if (o is AllRelationWrapper) {
                mView?.refreshMeAndGuestRelation(o)
            }
        }
    }

    /**
     * 发送上麦协议
     */
    fun upMic(roomId: String?, micNum: Int) {
        // The no-op callback discards the reply, so callers cannot learn whether the mic request
        // succeeded.
        mRepository.callMic(roomId, micNum, "ThreeMicPresenter#upMic", assNoopCallback())
    }

    /**
     * Implements the repository's (Boolean, Any?) -> Unit callback shape as a class, so it can be
     * passed where that lambda type is expected; invoke just forwards to onResult.
     */
    private class GiftCallback(private val callback: (Gift?) -> Unit) : Function2<Boolean, @JvmSuppressWildcards Any?, Unit> {

        fun onResult(b: Boolean, o: Any?) {
            if (o is Gift) {
                callback(o)
            } else {
                callback(null)
            }
        }

        override fun invoke(b: Boolean, o: Any?) {
            onResult(b, o)
        }
    }

    class assNoopCallback : Function2<Boolean, Any?, Unit> {
        override fun invoke(b: Boolean, o: Any?) {
        }
    }
}
