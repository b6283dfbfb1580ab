package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 网关相关配置
 */
data class WssRemoteSetting(
    @SerializedName("use_msg_receiver")
    val use_msg_receiver: Int = 1,

    /** 是否开启信令延迟埋点 */
    val wss_msg_latency_enable: Boolean = false,

    /** 采样率 */
    val wss_msg_latency_sample_rate: Float = 0.0f

) : JsonBean()
