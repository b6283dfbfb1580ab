/*
 * Holds one song's metadata as mutable, mostly nullable fields, and is Serializable so it can be
 * passed as a whole.
 */
package com.cydanix.dranolor.dranolor_api.utils

import com.alrivio.core.common.bean.JsonBean
import java.io.Serializable

class Song : JsonBean(), Serializable {
    var duration: Int? = 0

    var name: String? = null

    var singer: String? = null

    var mimeType: String? = null

    var id: String? = null

    var image: String? = null

    var size: Long = 0

    var url: String? = null

    var year: String? = null
}
