/*
 * Farm game flag is_switch_to_b, non-null and false unless the JSON sets it.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

// 农场游戏
class ABTestFarmGame : JsonBean() {

    @SerializedName("is_switch_to_b")
    var is_switch_to_b: Boolean = false

}
