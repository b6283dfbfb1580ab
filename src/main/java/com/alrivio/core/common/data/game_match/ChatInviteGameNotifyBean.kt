/*
 * Gson-mapped payload of a chat game-invite notification, carrying an action code, the
 * conversation id, game details, the inviting and invited members, expiry and invite timestamps,
 * and an AI flag that isAi reads.
 */
package com.alrivio.core.common.data.game_match

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

data class ChatInviteGameNotifyBean(
    @SerializedName("action")
    var action: Int = 0,
    @SerializedName("conversation_id")
    var conversationId: String? = null,
    @SerializedName("game_ty")
    var gameTy: Int? = null,
    @SerializedName("game_name")
    var gameName: String? = null,
    @SerializedName("game_url")
    var gameIcon: String? = null,
    @SerializedName("from_member")
    var fromMember: Member? = null,
    @SerializedName("invited_member")
    var invitedMember: Member? = null,
    @SerializedName("invite_expire_at")
    var inviteExpireAt: Long = 0,
    @SerializedName("invite_ts")
    var inviteTs: Long = 0,
    // 1 marks an AI invite
    @SerializedName("ai_invite")
    var aiInvite: Int = 0
) : JsonBean() {
    /**
     * Codes for the action field; the bean never checks that action holds one of them, so an
     * absent action stays 0 and matches none.
     */
    companion object {
        const val ACTION_INVITE = 1 // invite
        const val ACTION_CANCEL = 2
        const val ACTION_REJECT = 3 // reject invite
        const val ACTION_ACCEPT = 4
    }

    /**
     * Only exactly 1 counts: the default 0, when ai_invite is absent, gives false, as does any
     * other number.
     */
    fun isAi() = aiInvite == 1
}
