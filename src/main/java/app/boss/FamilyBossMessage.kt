/*
 * Turns a family boss attack message into public reward announcements and renders their text.
 * buildPublicMessages takes the first type 3 item from the attacker's rewards and from the top
 * damage user's rewards, and wraps each in a bean marked type 0 or 1. publicMessageText then picks
 * the localized template by that type and fills in the nickname, the formatted amount and an image
 * key.
 */
package app.boss

import com.cydanix.MoneyUtil
import com.velneto.bean.FamilyBossAttackMsgBean
import com.velneto.bean.FamilyBossPublicMessageAttackBean
import familyboss.FamilyBossMessageIds
import locale.getFormattedString
import locale.getString2

fun attackTypeName(attackType: Int?): String {
    return when (attackType) {
        // Only attackType 0 gets its own name; null and every other value share one label.
        0 -> getString2(FamilyBossMessageIds.attackTypeZeroName)
        else -> getString2(FamilyBossMessageIds.attackTypeOtherName)
    }
}

fun FamilyBossPublicMessageAttackBean.publicMessageText(): String {
   // An ExceptionInInitializerError during lookup or formatting yields an empty string, while
   // other exceptions still propagate.
   return try {
       when (publicMessageType) {
           // Type 1 leaves out the attack type name; a null member or reward becomes an empty
           // nickname or an amount of 0.
           1 -> getFormattedString(
               FamilyBossMessageIds.topDamageRewardMessage,
               member?.nickname ?: "",
               MoneyUtil.formatWithCurrency(reward?.num ?: 0L),
               "img_red_packet"
           )

           else -> getFormattedString(
               FamilyBossMessageIds.attackRewardMessage,
               member?.nickname ?: "",
               attackTypeName(attackType),
               MoneyUtil.formatWithCurrency(reward?.num ?: 0L),
               "img_red_packet"
           )
       }
   }catch (_: ExceptionInInitializerError){
       ""
   }
}

fun FamilyBossAttackMsgBean.buildPublicMessages(): List<FamilyBossPublicMessageAttackBean> {
    val reward = rewardList?.firstOrNull { it.itemType == 3 }
    val topDamageUser = topDamageUserBean
    val topReward = topDamageUser?.rewardList?.firstOrNull { it.itemType == 3 }
    val damageMember = topDamageUser?.member

    // Message type 0 is the attacker's own reward, type 1 the top damage dealer's reward.
    return buildList {
        reward?.let {
            add(
                FamilyBossPublicMessageAttackBean(
                    roomId,
                    member,
                    attackType,
                    0,
                    it
                )
            )
        }
        // The second entry needs both a type 3 top reward and a top damage member, so the list
        // holds zero to two items.
        topReward?.let {
            damageMember?.let { m ->
                add(
                    FamilyBossPublicMessageAttackBean(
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
