/*
 * Turns subclasses into JSON with JsonUtils.toJson(this), for both toString and toJson; any
 * exception is printed and gives an empty string instead.
 */
package com.alrivio.core.common.bean

import app.util5.JsonUtils
import java.io.Serializable

open class JsonBean : Serializable {

    override fun toString(): String = try {
        JsonUtils.toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun toJson(): String {
        return try {
            JsonUtils.toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
