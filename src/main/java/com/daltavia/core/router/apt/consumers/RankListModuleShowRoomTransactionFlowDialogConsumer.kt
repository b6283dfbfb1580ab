/*
 * Serves "/show/room/transaction/flow" by passing the task's required route to
 * RankListRoutes.openTransactionDialog and returning its CallbackSlot.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import app.rank.RankListRoutes
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
class RankListModuleShowRoomTransactionFlowDialogConsumer
    : SchemaPatternConsumer("", "/show/room/transaction/flow") {
    // The priority is Int.MAX_VALUE, the same value every consumer in this package returns.
    override fun getPriority(): Int = Int.MAX_VALUE

    // Declares the same CallbackSlot<RankListRoomTransactionBean?> result as the
    // '/request/room/transaction/flow' consumer.
    override fun consume(call: RoutingTask<*>): CallbackSlot<RankListRoomTransactionBean?> = RankListRoutes.openTransactionDialog(call.requireRoute())
}
