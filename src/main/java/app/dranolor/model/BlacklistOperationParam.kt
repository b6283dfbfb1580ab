package app.dranolor.model

import com.google.gson.annotations.SerializedName

/**
 * 拉黑操作参数: the body of the blacklist add and remove requests (BlacklistApi), the room and
 * the user put on or taken off its blacklist.
 */
data class BlacklistOperationParam(
    @SerializedName("room_id") val roomId: Long,
    @SerializedName("target_user_id") val targetUserId: String
)
