/*
 * A JsonBean holding a nullable integer mode and a nullable string id.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.alrivio.core.common.bean.JsonBean

class TTLiveInfoBean :JsonBean(){
    var mode: Int? = null
    var id: String? = null
}
