/*
 * Gson-mapped bingo game details: an id and the cur_num value.
 */
package app.bingo

import com.google.gson.annotations.SerializedName

data class BingoGameInfo(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("cur_num")
    val curNum: Int,
) {
}
