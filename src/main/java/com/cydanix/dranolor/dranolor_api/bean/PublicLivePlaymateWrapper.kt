/*
 * Holds a list of members and a total that defaults to 0, while the list defaults to null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

class PublicLivePlaymateWrapper : JsonBean() {
    var total: Int? = 0
    var list: List<DranoLorMember>? = null
}
