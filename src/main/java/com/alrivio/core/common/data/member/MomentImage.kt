/*
 * Describes one moment image by its required url plus size and metadata; being Serializable lets
 * the whole object pass through Java serialization.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class MomentImage(
        var url: String
) : JsonBean(), Serializable{
    var width :Int = 0
    var height :Int = 0
    var saveHeight :Int = 0
    var created_at :String? = null
    var moment_type :String? = null
}
