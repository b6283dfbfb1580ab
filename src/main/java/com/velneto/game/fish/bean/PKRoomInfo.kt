package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * description : PK 房间信息
 */

data class PKRoomInfo(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title_theme")
    val titleTheme: String = "",

    @SerializedName("avatar_url")
    val avatarUrl: String = "",

    @SerializedName("ext")
    val ext: ExtInfo? = null
) : JsonBean()
