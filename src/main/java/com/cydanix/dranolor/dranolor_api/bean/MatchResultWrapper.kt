/*
 * Groups matched room entries with a retry flag and an origin string.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class MatchResultWrapper : JsonBean() {
    var rooms: List<MatchResultBean>? = null
    var next_try: Boolean? = false
    var come_from: String? = null
}
