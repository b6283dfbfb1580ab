/*
 * Represents a selectable topic with id and text; selected starts false and is mutable.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class TopicItem : JsonBean(), Serializable {
    var id: Int? = null
    var content: String? = null
    var selected: Boolean = false
}
