/*
 * Groups widget video and update settings; every field is nullable with a default, and none has
 * @SerializedName or @Keep.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class CydanixWidgetConfigBean : JsonBean() {
    var enable_video: Boolean? = true
    var video_extract_duration: Long? = 200L
    var video_play_duration: Long? = 200L
    var video_max_frames: Int? = 50
    var video_repeat_count: Int? = -1

    var enable_auto_update: Boolean? = true
    /**
     * Evaluates to 300000, as does widget_alarm_duration below.
     */
    var widget_update_duration: Long? = 5 * 60 * 1000L
    var widget_alarm_duration: Long? = 5 * 60 * 1000L

    var widget_update_guide_duration_days: Int? = 1
}
