/*
 * When invoked, sends a gift_sent_success analytics event built from the quick-match view's
 * current data, the price given at construction and the current room id.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.dranolor.state.DranoLorState
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import statistics.BaseEvent

internal class GiftSentSuccessCallback(
    private val view: PublicLiveHeartQuickMatchView,
    private val giftPrice: Int,
) : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
        // If no AnalyticsApi plugin is found, the event is dropped and nothing else happens.
        val api = AnalyticsSdk.findPlugin(AnalyticsApi::class.java) ?: return
        // gift_name is game_heart only when game_level is 1, otherwise game_arrow (also when mData
        // is null); target_user_id is the first member whose id differs from mSelfId, or empty
        // when there is no such member or no data.
        api.handleEvent(
            BaseEvent("gift_sent_success")
                .put("gift_name", if (view.mData?.game_level == 1) "game_heart" else "game_arrow")
                .put("gift_price", giftPrice)
                .put("situation_type", "ActivityTryst2CP")
                .put("target_user_id", view.mData?.members?.firstOrNull { it.id != view.mSelfId }?.id.orEmpty())
                .put("room_id", DranoLorState.currentRoom?.id),
        )
    }
}
