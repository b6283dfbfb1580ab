/*
 * Holds a recommended-room dialog's data: profile fields, room identifiers, dialog texts and an
 * optional nested room record. SerializedName maps three JSON keys onto differently named fields,
 * and isMale derives a flag from sex.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class RecomRoomDialogInfo : JsonBean() {
    var age: String? = null
    var age_str: String? = null
    var alert_type //通过该字段来展示不同场景下的推荐结果
            = 0
    var anchor_id: String? = null //用户id
    var avatar_url: String? = null
    var btn_txt //弹窗按钮文案
            : String? = null
    var constellation: String? = null
    var content //弹窗主内容
            : String? = null
    /**
     * Declared val, so Kotlin code can only read it.
     */
    val country_icon: String? = null
    var decorate: String? = null
    var extra_tag: String? = null
    var family_grade: FamilyGrade? = null
    var interest_tag: String? = null
    var live_count: Int? = null
    var mode: Int? = null
    var nameplates: String? = null
    var nickname: String? = null
    var online: Int? = null

    @SerializedName("hot_value")
    var hotValue: Long = -1

    @SerializedName("online_avatar_list")
    var onlineAvatarList: List<String>? = null //直播间在线头像列表
    var recommend_id //推荐id
            : String? = null
    var room_id //房间id
            : Int? = null

    @SerializedName("room")
    var room_info: PublicRoomListData? = null
    var sex: Int? = null
    var svga_name: String? = null
    var topright_txt: String? = null
    val isMale: Boolean
        get() = sex == 0
}
