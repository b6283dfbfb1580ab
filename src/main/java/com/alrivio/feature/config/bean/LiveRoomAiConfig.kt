package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class LiveRoomAiConfig :
    JsonBean() {

    /**
     * In seconds; the default of 60 allows one minute of recording.
     */
    @c_2("record_max_time")
    var record_max_time = 60 // 最大录音时长 秒

    @c_2("time_interval")
    var time_interval =
        2000 // 音量图标间隔时间

    //android 麦克风音量采集 * 逻辑映射音量大小
    @c_2("android_record_volume_divider")
    var android_record_volume_divider = 40

}
