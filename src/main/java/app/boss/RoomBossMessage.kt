/*
 * Turns a room boss attack message into public reward announcements and renders their text.
 * buildPublicMessages takes the first type 3 reward of the attacker and of the top damage user,
 * and emits beans marked type 0 and type 1 in that order. publicMessageText then chooses the
 * localized template by that type and fills in the nickname, the currency-formatted amount and an
 * image key.
 */
package app.boss

import com.cydanix.MoneyUtil
import com.velneto.bean.RoomBossAttackMsgBean
import com.velneto.bean.RoomBossPublicMessageAttackBean
import locale.getFormattedString
import locale.getString2
import roomboss.RoomBossMessageIds

fun roomBossAttackTypeName(attackType: Int?): String {
    return when (attackType) {
        // Only attackType 0 has a distinct name; null and any other value fall to the shared
        // label.
        0 -> getString2(RoomBossMessageIds.attackTypeZeroName)
        else -> getString2(RoomBossMessageIds.attackTypeOtherName)
    }
}

fun RoomBossPublicMessageAttackBean.publicMessageText(): String {
   // An ExceptionInInitializerError thrown while building the text returns an empty string
   // instead; other exceptions are not caught.
   return try {
       when (publicMessageType) {
           // Type 1 omits the attack type; a missing member or reward gives an empty nickname or
           // an amount of 0.
           1 -> getFormattedString(
               RoomBossMessageIds.topDamageRewardMessage,
               member?.nickname ?: "",
               MoneyUtil.formatWithCurrency(reward?.num ?: 0L),
               "img_red_packet"
           )

           else -> getFormattedString(
               RoomBossMessageIds.attackRewardMessage,
               member?.nickname ?: "",
               roomBossAttackTypeName(attackType),
               MoneyUtil.formatWithCurrency(reward?.num ?: 0L),
               "img_red_packet"
           )
       }
   }catch (_: ExceptionInInitializerError){
       ""
   }
}

fun RoomBossAttackMsgBean.buildPublicMessages(): List<RoomBossPublicMessageAttackBean> {
    val reward = rewardList?.firstOrNull { it.itemType == 3 }
    val topDamageUser = topDamageUserBean
    val topReward = topDamageUser?.rewardList?.firstOrNull { it.itemType == 3 }
    val damageMember = topDamageUser?.member

    // Message type 0 is the attacker's own reward, type 1 the top damage dealer's reward.
    return buildList {
        reward?.let {
            add(
                RoomBossPublicMessageAttackBean(
                    roomId,
                    member,
                    attackType,
                    0,
                    it
                )
            )
        }
        // Both a type 3 top reward and a non-null top damage member are required, so the result
        // has zero, one or two entries.
        topReward?.let {
            damageMember?.let { m ->
                add(
                    RoomBossPublicMessageAttackBean(
                        roomId,
                        m,
                        attackType,
                        1,
                        it
                    )
                )
            }

        }
    }
}
