/*
 * Holds two nullable strings parsed from a JSON response.
 */
package com.cydanix.startup.bean

import com.alrivio.core.common.bean.JsonBean

class CurrentLocationBean : JsonBean() {
    var partition: String? = null
    var partition_language: String? = null
}
