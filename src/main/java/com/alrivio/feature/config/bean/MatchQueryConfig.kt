package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class MatchQueryConfig : JsonBean() {
    /**
     * Defaults are 8, 3 and 5; the first two are Long and max_query_time is an Int.
     */
    @c_2("start_query_second")
    var start_query_second = 8L

    @c_2("query_interval")
    var query_interval = 3L

    @c_2("max_query_time")
    var max_query_time = 5
}
