/*
 * JsonBean holding one nullable BlockMember, the element type the block list adapter binds.
 */
package com.cydanix.member.setting.bean

import com.alrivio.core.common.bean.JsonBean

class BlockMemberWrapper : JsonBean() {
    var member: BlockMember? = null
}
