/*
 * Links two members with a level and a relation type; every field is mutable.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class RelationBindMsgBean: JsonBean() {
    var member1: Member? = null
    var member2: Member? = null
    var lv = 0
    /**
     * Starts at -1 rather than null, though the type still allows null.
     */
    var relation_type: Int? = -1
}
