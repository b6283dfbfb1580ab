/*
 * Blacklist entry whose fields all have defaults; an entry counts as blocked unless told
 * otherwise.
 */
package app.dranolor.model

data class RoomBlacklistItem(
    val recordId: Long = 0,
    val id: String? = null,
    val memberId: Long = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val createdAt: Long = 0,
    val isBlocked: Boolean = true
)
