/*
 * Wraps a nullable member_list, left null when no list is supplied.
 */
package com.cydanix.feature.common.bean.bean.pk

import com.alrivio.core.common.bean.JsonBean

class PKFamilyRedRainList : JsonBean(){
    var member_list : List<PKFamilyRedRainMemberItem>? = null
}
