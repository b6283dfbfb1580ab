/*
 * Holds a province, city and district, each a nullable string.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

class ClientLocation:JsonBean() {
    var province:String? = null
    var city:String? = null
    var district:String? = null
}
