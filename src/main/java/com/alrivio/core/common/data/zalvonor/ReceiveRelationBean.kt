/*
 * Describes a relation between two members: title and subtitle text, an optional gift, and integer
 * relation type and status.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member

/**
 * As a data class, equality, hashing and copy cover all seven constructor fields.
 */
data class ReceiveRelationBean(
    var title: String = "",
    var sub_title: String = "",
    var gift: Gift? = null,
    var member: Member? = null,
    var target: Member? = null,
    var relation_type: Int = 0,
    var status: Int = 0
) : JsonBean()
