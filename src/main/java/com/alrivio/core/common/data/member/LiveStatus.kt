/*
 * Holds an id plus integer scene type and status, all exposed as plain Java fields.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class LiveStatus : JsonBean() {
    @JvmField
    var id: String? = null
    @JvmField
    var scene_type = 0
    @JvmField
    var status = 0
}
