/*
 * Mutable user action event with type, name and JSON payload fields.
 */
package com.alrivio.apm.core.tools.monitor.jobs.useraction

import com.alrivio.apm.core.tools.monitor.base.BaseData
import org.json.JSONObject

class ActionData : BaseData() {
    object ActionType {
        /**
         * The escaped dollar gives the literal text "$default". Because DEFAULT is a var,
         * reassigning it changes the type used by later two-argument track calls.
         */
        var DEFAULT = "\$default"
    }
    var actionType: String? = null
    var actionName: String? = null
    var actionValue: JSONObject? = null
}
