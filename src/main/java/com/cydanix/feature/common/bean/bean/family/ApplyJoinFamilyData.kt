/*
 * Holds a message id, a unique id, a room id and a member, all empty until set.
 */
package com.cydanix.feature.common.bean.bean.family

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class ApplyJoinFamilyData : JsonBean() {
   var msg_id: Int = 0
   var unique_id: String? = null
   var room_id: String? = null
   var member: Member? = null
}
