/*
 * Holds one named statistic from JSON, with completion_current kept as a nullable string.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class StatisticsData : JsonBean() {
    @SerializedName("completion_current")
    var completionCurrent: String? = null

    @SerializedName("name")
    var name: String? = null
}
