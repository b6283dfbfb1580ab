/*
 * Gson-mapped settings bean: an interval defaulting to 200, a flag that Kotlin code can only read,
 * and optional feedback strings; missing JSON keys keep these defaults.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class LorsaFenConfig : JsonBean() {

    /**
     * 声纹识别间隔
     */
    @SerializedName("voice_match_interval")
    var lorsaFenInterval: Int = 200

    /**
     * 麦位同步给mct开关
     */
    @SerializedName("chat_mic_connect")
    val chatMicConnect: Boolean = false

    /**
     * 管理亲密度反馈
     */
    @SerializedName("feedbacks")
    var feedbacks: List<String>? = null

}
