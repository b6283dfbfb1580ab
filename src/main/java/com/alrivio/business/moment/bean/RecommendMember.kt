/*
 * Groups two nullable Member values, Member and Target, both null by default.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class RecommendMember:JsonBean() {
    var Member:Member?=null
    var Target:Member?=null
}
