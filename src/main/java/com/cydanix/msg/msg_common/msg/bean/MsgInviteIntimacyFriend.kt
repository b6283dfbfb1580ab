/*
 * Holds the payload of an intimacy relation invitation, which MsgBeanImpl parses from content for
 * IntimacyRelationInvitationLetter messages.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class MsgInviteIntimacyFriend : JsonBean() {
    /**
     * 关系邀请记录ID
     */
    var record_id: Int? = null

    /**
     * 邀请人ID
     */
    var member_id: Int? = null

    /**
     * 受邀人ID
     */
    var target_id: Int? = null

    /**
     * 邀请的关系类型请根据值展示文案信息
     */
    var relation_type: Int? = null
}
