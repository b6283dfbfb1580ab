/*
 * Holds one parsed search response: lists of matching members and rooms plus a list of history
 * strings. Each list is nullable and stays null when its JSON key is absent. Each member may carry
 * a nested Brand.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class BlacklistSearchResultBean(
    @SerializedName("member")
    val member: List<SearchMember>?,
    @SerializedName("room")
    val room: List<SearchRoom>?,
    @SerializedName("history_list")
    val historyList: List<String>?,
): JsonBean() {
    /**
     * Used only as the brand field of SearchMember; all three strings default to null.
     */
    data class Brand(
        @SerializedName("svga_name")
        val svgaName: String? = null,
        @SerializedName("decorate")
        val decorate: String? = null,
        @SerializedName("title")
        val title: String? = null,
    ): JsonBean()
    /**
     * Carries both a numeric memberId and a separate string id read from different JSON keys, so
     * the two must not be confused when looking up a member.
     */
    data class SearchMember(
        @SerializedName("member_id")
        val memberId: Long = 0L,
        @SerializedName("nickname")
        val nickname: String? = null,
        @SerializedName("avatar_url")
        val avatarUrl: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("age")
        val age: Int = 0,
        @SerializedName("gender")
        val gender: Int = 0,
        @SerializedName("is_in_room_blocked")
        val isInRoomBlocked: Boolean = false,
        @SerializedName("brand")
        val brand: Brand? = null,
    ) : JsonBean()
    /**
     * The JSON key avatar_url is bound to the property url here, unlike avatarUrl in SearchMember;
     * status is the only nullable number.
     */
    data class SearchRoom(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("status")
        val status: Int? = null,
        @SerializedName("mode")
        val mode: Int = 0,
        @SerializedName("title_theme")
        val titleTheme: String? = null,
        @SerializedName("avatar_url")
        val url: String? = null, // 房间封面
    ) : JsonBean()
}
