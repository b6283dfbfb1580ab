/*
 * Holds two mount switches, for the mount mall and self dress-up; both stay false unless the JSON
 * turns them on.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 坐骑相关配置
 * */
class MountConfig : JsonBean() {
    @SerializedName("show_mount_mall")
    var show_mount_mall: Boolean = false
    @SerializedName("show_self_dress_up")
    var show_self_dress_up: Boolean = false
}
