/*
 * Brand details of a member (id, name, nickname, decoration, avatar), usable both as a JsonBean
 * and as a Java Serializable.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class MemberBrand : JsonBean(), Serializable {

    var member_id: String? = null
    var name: String? = null
    var nickname: String? = null
    val decorate: String? = null
    var avatar: String? = null
}
