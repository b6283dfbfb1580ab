/*
 * Holds an optional family id and creation timestamp, both null by default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class AuthData : JsonBean() {

    var family_id: Int?=null
    var created_timestamp: Long?=null//创建时间
}
