/*
 * Gift-send bean for repeated sends of the same gift. Two beans count as the same send when their
 * gift, member and target ids match, so equals and hashCode let collections find a matching send.
 * The other fields hold Gift entries and display state: titles, an effect view, a runnable, a
 * duration and flags.
 */
package com.alrivio.business.gift.common.bean

import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.view.effect.IEffectView

/**
 * 相同的礼物，数量累加动画
 */
class EffectGiftSameBean
    : GiftSend() {
    var numberAnimEnd = true//数字%d的动画是否完成
    var cacheQueue = ArrayList<Gift>()
    var isRemove: Boolean = false
    var runnable: Runnable? = null
    var title1: String? = null
    var title2: String? = null
    var svgaImageView: IEffectView? = null
    var duration = 5000L
    var hasStarted = false
    var svgaName = "flash.svga"
    var visible = false//不展示view，用来是否能展示动画view
    var isSuperCount = false
    // Prints only the identity ids and isRemove.
    override fun toString(): String {
        val giftId = gift?.id
        val memberId = member?.id
        val targetId = target?.id
        return "gift_id=$giftId, member=$memberId, target=$targetId, isRemove=$isRemove"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is EffectGiftSameBean) {
            return false
        }

        // An argument with no gift matches only itself, even if this bean has none either.
        if (other.gift == null || other.gift?.id != gift?.id) {
            return false
        }

        // Ids are compared null-safely, so two beans that both lack a member are equal here.
        if (other.member?.id != member?.id) {
            return false
        }

        if (other.target?.id != target?.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same three ids as equals, with null counting as 0, so equal beans hash alike.
        // For example, ids hashing to 1, 2 and 3 give 31*(31*1+2)+3 = 1026.
        var result = gift?.id?.hashCode() ?: 0
        result = 31 * result + (member?.id?.hashCode() ?: 0)
        result = 31 * result + (target?.id?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val SUPER_GIFT_COUNTS = 520
    }
}
