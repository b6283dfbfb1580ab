/*
 * Holds a nullable code string and a nullable expire_date as a JsonBean.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.alrivio.core.common.bean.JsonBean

class GameCodeWrapper : JsonBean() {
    var code: String? = null
    var expire_date: Long? = null
}
