/*
 * Holds monitoring and memory-tuning settings as a serializable JsonBean. These cover upload rates
 * keyed by event name, device memory thresholds in GB for the lobby and in-room avatars, on/off
 * switches for the drawable, list image, animation and WebView optimizations, Glide scale factors
 * for the low, medium-low and medium levels, and an optional nested HttpLatencyCfg.
 */
package com.alrivio.core.common.bean.config

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so it can be built with no arguments; Gson reads httpLatencyCfg
 * from the key http_latency_cfg.
 */
data class ApmConfig(
        var event_upload_rate: Map<String,Float> = emptyMap<String,Float>(),

        // 性能分档总开关， 默认打开
        val device_performance_level_total_switch_open:Boolean= true,


        // 低内存机型阈值
        val low_memory_device_gb:Float = 3.0f,

        // 低内存机型阈值 大厅的头像
        val low_memory_device_gb_for_avatar:Float = 3.0f,

        // 低内存机型阈值 房内的头像
        val low_memory_device_gb_for_avatar_in_room:Float = 0.0f,

        val is_open_drawable_optimizer:Boolean = false,

        val is_open_list_image_memory_optimize:Boolean = true,

        val is_open_anim_memory_optimize_in_room:Boolean = true,

        val glide_image_scale_low:Float = 0.5f,

        val glide_image_scale_medium_low:Float = 0.7f,

        val glide_image_scale_medium:Float = 1.0f,

        // glide 图片优化，宽度缩放
        val glide_image_max_width_scale_low: Float = 0.25f,

        val glide_image_max_width_scale_medium_low: Float = 0.5f,

        val glide_image_max_width_scale_medium: Float = 1.0f,

        val is_open_webview_memory_optimize:Boolean = true,


        @SerializedName(value = "http_latency_cfg")
        val httpLatencyCfg: HttpLatencyCfg? = null

        ):JsonBean()
