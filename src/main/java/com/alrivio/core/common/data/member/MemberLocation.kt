/*
 * Holds a location as province, city and district names with their ids, plus country and
 * coordinates; @JvmField makes each one a public field for Java callers instead of a getter and
 * setter pair.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class MemberLocation: JsonBean() {
    @JvmField
    var province: String? = null // 省名
    @JvmField
    var province_id: String? = null
    @JvmField
    var city: String? = null // 市名
    @JvmField
    var city_id: String? = null
    @JvmField
    var district: String? = null // 区名
    @JvmField
    var country: String? = null
    /**
     * Unlike the string fields, the coordinates are non-null and start at 0.0, so callers read 0.0
     * when no value was set.
     */
    @JvmField
    var latitude: Double = 0.0
    @JvmField
    var longitude: Double = 0.0
}
