/*
 * Holds location fields as nullable properties; any field missing from the parsed data stays null.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

class LocationBean : JsonBean() {
    var ip_area: String? = null
    var province: String? = null
    var province_id: Int? = null
    var city: String? = null
    var country_icon: String? = null
    var city_id: Int? = null
}
