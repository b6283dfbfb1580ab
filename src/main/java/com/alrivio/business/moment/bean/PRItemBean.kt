/*
 * Holds one entry of a moment list, made of an item type, images and a member. Two entries count
 * as equal, and hash alike, by member id alone.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/*
* 动态列表项
* */
data class PRItemBean(
        var itemType: Int = 1,//item类型
        var images: List<PRMomentImageBean>? = null,//帖子图片
        var member: PRMemberBean? = null//会员信息
) : JsonBean() {

    /*
        只按会员的member_id比较，member或member_id为空时按0处理
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != PRItemBean::class.java) return false
        var other1: PRItemBean = other as PRItemBean
        // A null member or member_id counts as 0, so two items without a member are equal.
        var memberId: Long = member?.member_id ?: 0
        var otherMemberId: Long = other1.member?.member_id ?: 0
        return memberId == otherMemberId
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, the same as a member_id of 0, so equal items always get equal
        // hashes.
        return member?.member_id?.hashCode() ?: 0
    }
}
