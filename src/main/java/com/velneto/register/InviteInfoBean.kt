/*
 * Carries an invite code and the invitee red-packet text, both null when the JSON omits them.
 */
package com.velneto.register

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class InviteInfoBean : JsonBean() {
    @SerializedName("invite_code")
    var inviteCode: String? = null

    @SerializedName("invitee_red_packet")
    var inviteeRedPacket: String? = null
}
