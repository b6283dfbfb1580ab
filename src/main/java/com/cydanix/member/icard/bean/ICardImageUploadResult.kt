/*
 * Holds the fields returned for an uploaded image; every field is nullable and mutable.
 */
package com.cydanix.member.icard.bean

import com.alrivio.core.common.bean.JsonBean

data class ICardImageUploadResult(
    var file_name: String?,
    var key: String?,
    var size: Int?,
    var type: String?,
    var url: String?
) : JsonBean()
