/*
 * Holds the data part of an ApiResult: a jump URL plus pay and free-use counts, which default to
 * null and 0.
 */
package com.alrivio.core.common.api

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class DataBean : JsonBean() {
    var jump_url: String? = null
    var pay_cost: Int = 0
    var free_total_times: Int = 0
    var free_used_times: Int = 0
}
