/*
 * Holds an event name and an optional string-to-string parameter map; both start as null.
 */
package com.cydanix.dranolor.dranolor_api.ttgame

import com.alrivio.core.common.bean.JsonBean

class GameSensorBean : JsonBean() {
    /**
     * 事件
     */
    var event: String? = null

    /**
     * 参数
     */
    var params: MutableMap<String, String>? = null

}
