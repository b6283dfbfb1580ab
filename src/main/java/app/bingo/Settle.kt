/*
 * Gson-mapped settlement result listing winning members, null by default.
 */
package app.bingo

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.data.member.Member

data class Settle(
    @SerializedName("win_users")
    val winUsers: List<Member>? = null,
)
