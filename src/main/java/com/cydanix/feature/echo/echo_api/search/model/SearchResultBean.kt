/*
 * Gson-mapped search response holding the matched members, the matched rooms and a list of history
 * strings. Each of the three lists is nullable, so code that reads them must handle a missing key.
 * The nested types mirror the JSON objects; a Member can also carry a Brand.
 */
package com.cydanix.feature.echo.echo_api.search.model

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class SearchResultBean(
    @SerializedName("member")
    val member: List<Member>?,
    @SerializedName("room")
    val room: List<Room>?,
    @SerializedName("history_list")
    val historyList: List<String>?
) : JsonBean() {

    data class Member(
        @SerializedName("member_id")
        val memberId: Int,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("avatar_url")
        val avatarUrl: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("age")
        val age: Int,
        @SerializedName("brand")
        val brand: Brand? = null
    ) : JsonBean()

    /**
     * Only status, titleTheme and url are nullable; id and mode are declared as non-null Int
     * values.
     */
    data class Room(
        @SerializedName("id")
        val id: Int, // 房间id
        @SerializedName("status")
        val status: Int? = null,
        @SerializedName("mode")
        val mode: Int,
        @SerializedName("title_theme")
        val titleTheme: String? = null,// 房间标题
        @SerializedName("avatar_url")
        val url: String? = null
    ) : JsonBean()

    data class Brand(
        @SerializedName("svga_name")
        val svgaName: String?,
        @SerializedName("decorate")
        val decorate: String?,
        @SerializedName("title")
        val title: String?
    ) : JsonBean()
}
