/*
 * Groups three step configs for the three-mic task. Each step holds its own num_max.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 三人麦任务配置
 */
@Keep
class ThreeMicTaskConfigBean : JsonBean() {

    /**
     * Each step stays null when its key is missing from the JSON, so callers must check for null
     * before reading num_max.
     */
    @SerializedName("step1")
    var step1: StepConfig? = null

    @SerializedName("step2")
    var step2: StepConfig? = null

    @SerializedName("step3")
    var step3: StepConfig? = null

}
