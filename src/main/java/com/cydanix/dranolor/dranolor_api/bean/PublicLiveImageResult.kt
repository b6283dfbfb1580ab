/*
 * Holds an image result as a URL and its key.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveImageResult : JsonBean() {
    var url: String? = null
    var key: String? = null
}
