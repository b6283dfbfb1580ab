/*
 * Match query timing: start_query_second and query_interval are Long, max_query_time is Int, with
 * defaults 8, 3 and 5.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MatchQueryConfig : JsonBean() {
    @SerializedName("start_query_second")
    var start_query_second = 8L

    @SerializedName("query_interval")
    var query_interval = 3L

    @SerializedName("max_query_time")
    var max_query_time = 5
}
