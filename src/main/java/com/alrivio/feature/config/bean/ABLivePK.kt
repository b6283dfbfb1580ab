package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

//直播PK
class ABLivePK : JsonBean() {
    @c_2("is_switch_on")
    var is_switch_on: Boolean? = null

    @c_2("pk_family_rules_text") //家族PK规则文案
    var pk_family_rules_text: String? = null

    @c_2("pk_family_rules_text2") //家族PK规则文案(老)
    var pk_family_rules_text2: String? = null

    /**
     * With the default divisor of 100, a score of 608 becomes 6.08.
     */
    @c_2("pk_family_score_rate") //家族PK换算比例 ps如608分数 按配置除出来以后为多少
    var pk_family_score_rate: Float? = 100f

    /**
     * Mutable and nullable; a null list and an empty list are distinct states.
     */
    @c_2("pk_duration_minutes_list") //pk时间列表选择(分钟为单位)
    var pk_duration_minutes_list: MutableList<Int>? = null
}
