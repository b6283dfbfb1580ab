package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * description : PK 房间信息
 */

data class PKRoomInfo(
    @c_2("id")
    val id: Int = 0,

    @c_2("title_theme")
    val titleTheme: String = "",

    @c_2("avatar_url")
    val avatarUrl: String = "",

    @c_2("ext")
    val ext: ExtInfo? = null
) : JsonBean()
