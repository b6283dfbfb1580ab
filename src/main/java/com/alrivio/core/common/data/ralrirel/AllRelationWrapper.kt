/*
 * Pairs a Member with its AllRelation, keyed by property names.
 */
package com.alrivio.core.common.data.ralrirel

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class AllRelationWrapper : JsonBean() {

    var relation_ship: AllRelation? = null
    var user: Member? = null
}
