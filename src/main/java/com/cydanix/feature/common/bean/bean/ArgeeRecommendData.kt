/*
 * Carries three nullable Member references, Member, Target and RecommendMember, each null until
 * set.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class ArgeeRecommendData : JsonBean() {

    var Member: Member? = null
    var Target: Member? = null
    var RecommendMember: Member? = null
}
