/*
 * Live PK settings: a switch, two rules texts, a score rate and duration choices in minutes; only
 * the rate has a non-null default.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

//直播PK
class ABLivePK : JsonBean() {
    @SerializedName("is_switch_on")
    var is_switch_on: Boolean? = null

    @SerializedName("pk_family_rules_text") //家族PK规则文案
    var pk_family_rules_text: String? = null

    @SerializedName("pk_family_rules_text2") //家族PK规则文案(老)
    var pk_family_rules_text2: String? = null

    /**
     * With the default 100f, dividing a score of 608 as the note describes gives 6.08.
     */
    @SerializedName("pk_family_score_rate") //家族PK换算比例 ps如608分数 按配置除出来以后为多少
    var pk_family_score_rate: Float? = 100f

    @SerializedName("pk_duration_minutes_list") //pk时间列表选择(分钟为单位)
    var pk_duration_minutes_list: MutableList<Int>? = null
}
