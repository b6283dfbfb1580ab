/*
 * Carries one public boss-attack message and decides from publicMessageType whether its red-packet
 * message is shown.
 */
package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import display.Displayable

data class FamilyBossPublicMessageAttackBean(
    var roomId: String? = null,
    var member: Member? = null,
    var attackType: Int = 0,
    var publicMessageType: Int? = null,
    var reward: FamilyBossRewardBean? = null
): JsonBean(), Displayable {
    /**
     * 是否展示红包消息
     */
    fun isShowRedPacket(): Boolean {
        // Only types 0 and 1 show it; null or any other value gives false.
        return publicMessageType == 0 || publicMessageType == 1
    }
}
