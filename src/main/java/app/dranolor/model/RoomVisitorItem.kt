/*
 * Visitor entry whose fields all have defaults, so any subset can be passed by name.
 */
package app.dranolor.model

data class RoomVisitorItem(
    val id: String? = null,
    val memberId: Long = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val vipLevel: Int = 0,
    val visitTime: Long = 0
)
