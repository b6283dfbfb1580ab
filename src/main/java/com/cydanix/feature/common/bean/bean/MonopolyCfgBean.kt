/*
 * Top tier of the reward config: a list of MonopolyProductBean read from monopoly_rewards; @Keep
 * protects it from shrinking.
 */
package com.cydanix.feature.common.bean.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class MonopolyCfgBean : JsonBean() {

    @SerializedName("monopoly_rewards")
    var monopoly_rewards : List<MonopolyProductBean>? = null

}
