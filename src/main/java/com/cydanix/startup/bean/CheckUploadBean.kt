/*
 * Holds a single nullable flag parsed from a JSON response.
 */
package com.cydanix.startup.bean

import com.alrivio.core.common.bean.JsonBean

class CheckUploadBean : JsonBean() {
    var has_me: Boolean? = false
}
