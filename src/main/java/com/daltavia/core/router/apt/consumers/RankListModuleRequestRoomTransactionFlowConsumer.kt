/*
 * Serves "/request/room/transaction/flow" by handing the task's required route to
 * RankListRoutes.fetchRoomTransactions and returning its result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import app.rank.RankListRoutes
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class RankListModuleRequestRoomTransactionFlowConsumer
    : SchemaPatternConsumer("", "/request/room/transaction/flow") {
    override fun getPriority(): Int = Int.MAX_VALUE

    // The explicit CallbackSlot<RankListRoomTransactionBean?> type pins this result, and its
    // nullable type argument admits a null bean.
    override fun consume(call: RoutingTask<*>): CallbackSlot<RankListRoomTransactionBean?> = RankListRoutes.fetchRoomTransactions(call.requireRoute())
}
