/*
 * Data class holding an uploaded image's nullable result fields; equality compares all five.
 */
package com.cydanix.dranolor.dranolor_api.bean.grab

import com.alrivio.core.common.bean.JsonBean

data class ICardImageUploadResult(
    var file_name: String?,
    var key: String?,
    var size: Int?,
    var type: String?,
    var url: String?
) : JsonBean()
