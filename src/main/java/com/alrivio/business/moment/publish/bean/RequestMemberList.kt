/*
 * Models a member list reply: each entry pairs a nullable Member with a time string, and the list
 * may be null.
 */
package com.alrivio.business.moment.publish.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import java.util.ArrayList

class RequestMemberList : JsonBean() {

    var member_list: ArrayList<MemberData>? = null

    class MemberData : JsonBean() {
        var member: Member? = null
        var time: String? = null

    }
}
