/*
 * Acknowledgement of a room join or leave, optionally completing a deferred.
 */
package app.wss

import kotlinx.coroutines.CompletableDeferred

data class WssJoinOrLeaveRoomAck(
    val op: Int? = null,
    val roomId: String? = null,
    val uniqueId: String? = null,
    val deferred: CompletableDeferred<Unit>? = null
)
