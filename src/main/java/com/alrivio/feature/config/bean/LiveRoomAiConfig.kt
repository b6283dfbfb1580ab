/*
 * Recording limits for the room AI feature; each field keeps its default, 60, 2000 or 40, when its
 * JSON key is absent.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class LiveRoomAiConfig :
    JsonBean() {

    @SerializedName("record_max_time")
    var record_max_time = 60 // 最大录音时长 秒

    @SerializedName("time_interval")
    var time_interval =
        2000 // 音量图标间隔时间

    //android 麦克风音量采集 * 逻辑映射音量大小
    @SerializedName("android_record_volume_divider")
    var android_record_volume_divider = 40

}
