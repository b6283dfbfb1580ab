package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * Both switches default to off. enableAlrivioTask is nullable, so a JSON null can reach it.
 */
class DailyTaskRuleBean : JsonBean() {

    /**
     * 功能开关
     */
    @SerializedName("func_switch")
    var func_switch = false

    /**
     * 每日任务的webUrl
     */
    @SerializedName("task_url")
    var task_url: String = ""

    /**
     * enableAlrivioTask == true 开启任务 反之,不开启
     */
    @SerializedName("enableAlrivioTask")
    var enableAlrivioTask: Boolean? = false
}
