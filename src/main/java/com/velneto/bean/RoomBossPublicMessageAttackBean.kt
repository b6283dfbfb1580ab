/*
 * Bundles a room, member, attack type and reward for a public boss attack message.
 */
package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

data class RoomBossPublicMessageAttackBean(
    var roomId: String? = null,
    var member: Member? = null,
    var attackType: Int = 0,
    var publicMessageType: Int? = null,
    var reward: RoomBossRewardBean? = null

) : JsonBean() {
    /**
     * True only for message types 0 and 1; a null or any other type gives false.
     */
    fun isShowRedPacket(): Boolean {
        return publicMessageType == 0 ||
                publicMessageType == 1
    }
}
