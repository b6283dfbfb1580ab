/*
 * Groups entries into five nullable category lists, chat through mate, that all share the nested
 * Data shape: content, nickname and url text.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class YoungUserTypeAndTagsBean : JsonBean(), Serializable {
    var chat: List<Data>? = null
    var matching: List<Data>? = null
    var treehole: List<Data>? = null
    var love: List<Data>? = null
    var mate: List<Data>? = null

    class Data : JsonBean() {
        var content: String? = null
        var nickname: String? = null
        var url: String? = null
    }
}
