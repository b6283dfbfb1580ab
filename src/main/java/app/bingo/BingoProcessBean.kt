/*
 * Gson-mapped bingo message. Only msgSubtype, gameInfo and settle are public, and the subtype and
 * event codes drive the two state checks.
 */
package app.bingo

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.data.member.Member

data class BingoProcessBean(
    @SerializedName("msg_subtype")
    val msgSubtype: Int,
    @SerializedName("status")
    private val status: Int,
    @SerializedName("event")
    private val event: Int,
    @SerializedName("room_id")
    private val roomId: Int,
    @SerializedName("member")
    private val member: Member?,
    @SerializedName("game_info")
    val gameInfo: BingoGameInfo?,
    @SerializedName("settle")
    val settle: Settle?
) {
    /**
     * Subtypes 1 and 2 both count as running.
     */
    fun isRunning(): Boolean = msgSubtype == 1 || msgSubtype == 2

    /**
     * Subtype 0 counts as finished only with event 2.
     */
    fun isFinished(): Boolean = msgSubtype == 0 && event == 2
}
