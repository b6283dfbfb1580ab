/*
 * Serializable websocket message with a type, optional JSON text and a volatile map from
 * reflection Type to values, all shown by toString.
 */
package app.websocket

import java.io.Serializable
import java.lang.reflect.Type

data class WssMessage(
    val msgType: String,
    val json: String?,

    @Volatile
    var unboxingDataMap: Map<Type, Any>? = null

) : Serializable {
    override fun toString(): String {
        return "WssMessageBean(msgType=$msgType, json=$json, unboxingDataMap=$unboxingDataMap)"
    }
}
