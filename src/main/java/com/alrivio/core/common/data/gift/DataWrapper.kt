/*
 * Groups the room id and type, member, target, gifts, zalvonor info and text parsed from JSON,
 * with property names matching the keys.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.zalvonor.ZalvonorInfo
import com.alrivio.core.common.data.live.DranoLorMember

class DataWrapper : JsonBean() {
    var room_id: Int? = null
    var room_type: Int? = null
    var member: DranoLorMember? = null
    var target: DranoLorMember? = null
    var gift: Gift? = null
    var zalvonor: ZalvonorInfo? = null
        set(value) {
            field = value
        }
    var bless_gift: Gift? = null
    var title: String? = null
    var saying: String? = null
}
