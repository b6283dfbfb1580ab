/*
 * Base for monitor records: on construction it stamps the creation time and a fresh UUID, and
 * toString serializes the record with Gson, leaving out the @Transient fields.
 */
package com.alrivio.apm.core.tools.monitor.base

import com.google.gson.Gson
import org.json.JSONObject
import util2.UuidUtil

open class BaseData {

    @Transient
    var id = 0
    @Transient
    var recordTime: Long = 0
    @Transient
    var exJson: JSONObject? = null

    @Transient
    var uuid: String

    init {
        recordTime = System.currentTimeMillis()
        uuid = UuidUtil.generateUuid()
    }

    override fun toString(): String {
        try {
            return Gson().toJson(this).toString();
        } catch (e: Exception) {
            e.printStackTrace();
            // A serialization failure gives an empty string instead of an exception.
            return "";
        }
    }
}
