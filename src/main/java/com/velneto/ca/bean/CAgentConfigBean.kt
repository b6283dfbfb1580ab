/*
 * One agent config entry pairing a type string with an account string, both nullable.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CAgentConfigBean : JsonBean() {
    //类型
    @SerializedName("type")
    var type: String? = null

    @SerializedName("account")
    var account: String? = null
}
