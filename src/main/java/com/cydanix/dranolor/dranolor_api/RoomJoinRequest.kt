/*
 * Handles the member-state lookup for a target user. When the first entry has a nonzero room id,
 * it routes to the live screen with that room and the target id. A zero or null id, an error or a
 * failure opens the module's default room instead.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.MemberStateExtModel
import app.errorhandling.ApiCallbacks
import app.router2.Router

internal class RoomJoinRequest(private val targetId: String?) : (ApiCallbacks<List<MemberStateExtModel>>) -> Unit {

    override fun invoke(onDefer: ApiCallbacks<List<MemberStateExtModel>>) {
        onDefer.setOnSuccess { _, data: List<MemberStateExtModel>? ->
            if (data.isNullOrEmpty()) {
                // A null or empty list stops here without opening any room, unlike the error and
                // failure paths.
                return@setOnSuccess
            }
            val first = data.firstOrNull()
            val roomId: Int? = first?.room?.room_id
            val roomType: Int? = first?.room?.room_type
            // For example, a room_id of 0 or a missing room falls through to the default room.
            if (roomId != null && roomId.compareTo(0) != 0) {
                Router.route("/friend/live").withParam("live_params", LiveParamsBean().apply {
                    this.room_id = roomId
                    this.n_type = 1
                    this.target_id = targetId
                    this.room_type = roomType
                    this.enter_type = "join_member_room"
                }).navigate()
                return@setOnSuccess
            }
            DranoLorModule.openDefaultRoom()
        }
        onDefer.setOnError { _, _ ->
            DranoLorModule.openDefaultRoom()
        }
        onDefer.setOnFailure { _, _ ->
            DranoLorModule.openDefaultRoom()
        }
    }
}
