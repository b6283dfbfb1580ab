/*
 * Wraps one private chat points rule object read from the rule key; it stays null when the key is
 * absent.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 *
 * @param rule 私信的规则详情对象
 * */
@Keep
class PrivateChatRuleBean : JsonBean() {
    @SerializedName("rule")
    var rule: ChatObtainIntegralRule? = null

}
