/*
 * Holds one photo's id, status and url. @SerializedName ties id to the JSON key id, and its
 * private setter leaves other code read-only access. toString prints all three fields.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class MomentPhoto: JsonBean() {
    @SerializedName("id")
    var id : String? = null
        private set
    var status : Int = 0
    var url : String? = null

    override fun toString(): String {
        return "Photo [status=$status, url=$url, id=$id]"
    }
}
