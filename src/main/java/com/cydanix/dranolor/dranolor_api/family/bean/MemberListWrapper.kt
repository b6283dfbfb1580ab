/*
 * Wraps a nullable list of DranoLorMember entries so it can travel as JSON.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

class MemberListWrapper : JsonBean() {
    /**
     * 不参与榜单
     */
    var list: List<DranoLorMember>? = null
}
