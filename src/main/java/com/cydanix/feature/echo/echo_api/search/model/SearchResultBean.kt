package com.cydanix.feature.echo.echo_api.search.model

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Each list may be null as well as empty, and callers must handle both.
 */
class SearchResultBean(
    @c_2("member")
    val member: List<Member>?,
    @c_2("room")
    val room: List<Room>?,
    @c_2("history_list")
    val historyList: List<String>?
) : JsonBean() {

    data class Member(
        @c_2("member_id")
        val memberId: Int,
        @c_2("nickname")
        val nickname: String?,
        @c_2("avatar_url")
        val avatarUrl: String?,
        @c_2("id")
        val id: String?,
        @c_2("age")
        val age: Int,
        @c_2("brand")
        val brand: Brand? = null
    ) : JsonBean()

    /**
     * The url property is filled from the avatar_url key. Only id and mode lack defaults.
     */
    data class Room(
        @c_2("id")
        val id: Int, // 房间id
        @c_2("status")
        val status: Int? = null,
        @c_2("mode")
        val mode: Int,
        @c_2("title_theme")
        val titleTheme: String? = null,// 房间标题
        @c_2("avatar_url")
        val url: String? = null
    ) : JsonBean()

    data class Brand(
        @c_2("svga_name")
        val svgaName: String?,
        @c_2("decorate")
        val decorate: String?,
        @c_2("title")
        val title: String?
    ) : JsonBean()
}
