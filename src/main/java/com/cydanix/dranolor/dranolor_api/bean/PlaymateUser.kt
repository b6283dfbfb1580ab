/*
 * Wraps a single optional DranoLorMember in the user field.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

class PlaymateUser : JsonBean() {
    var user: DranoLorMember? = null
}
