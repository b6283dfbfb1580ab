/*
 * Wraps the visitor entries; user_list stays null until set.
 */
package com.cydanix.member.visitors.bean

import com.alrivio.core.common.bean.JsonBean

class VisitorsData : JsonBean() {

    var user_list: List<LikedMeMember>? = null
}
