/*
 * Holds a decoded instant-message payload: flat nullable fields plus nested beans for mentor and
 * trainee info, room, graduate rewards and wealth level. @SerializedName maps snake_case keys such
 * as mentor_info onto camelCase properties, while unannotated fields must match their JSON keys
 * exactly. intimate_room is read in two stages, because its content string is itself JSON and
 * becomes a RoomExt only when getRoomExt is called.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.util5.JsonUtils
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.zalvonor.RoomIdBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from a message leaves its field
 * null and each read needs a null check.
 */
class DranoLorIMBean(

    var member: Member? = null,
    var mentor: MentorUserInfo? = null,
    var trainee: MentorUserInfo? = null,
    var room: RoomIdBean? = null,
    var intimate_room: IMInfo? = null,
    var content: String? = null,
    var unique_id: String? = null,
    var uniq_msg_id: String? = null,

    var msgType: String? = null,
    var mentor_id: String? = null,
    var trainee_id: String? = null,
    var role: String? = null,
    var accepted: Boolean? = null,
    var apply_type: String? = null,
    var type: Int? = null,

    //师傅的用户信息
    @SerializedName("mentor_info")
    var mentorInfo: TraineeAppMemberInfo? = null,

    //徒弟的用户信息
    @SerializedName("trainee_info")
    var traineeInfo: TraineeAppMemberInfo? = null,

    @SerializedName("flow_step")
    var flowStep: Int? = null,

    @SerializedName("trainee_div")
    var traineeDiv: Int? = null,

    @SerializedName("current_trainee_cnt")
    var currentTraineeCnt: Int? = null,

    @SerializedName("max_trainee_cnt")
    var maxTraineeCnt: Int? = null,

    @SerializedName("graduate_rewards")
    var graduateRewards: GraduateRewards? = null,

    var wealth_lv_info: WealthLvInfo? = null,

    @SerializedName("member_id")
    var memberId: Long? = null
) : JsonBean() {


    class RoomExt(
        var room_id: Int? = null,
        var scene_type: String? = null,
        var room_type: Int? = null,
        var sender_avatar: String? = null,
        var sender_uid: String? = null,
        var nickname: String? = null,
        var password: String? = null,
        var token: String? = null,
    ) : JsonBean()

    class IMInfo(
        var body: String? = null,
        var content: String? = null,
        var intent_type: String? = null,
        var logo_url: String? = null,
        var recv_id: Int? = null,
        var scene: String? = null,
        var sender_id: Int? = null,
        var title: String? = null,
        var type: String? = null

    ) : JsonBean() {
        // content carries the room extension as JSON
        fun getRoomExt(): RoomExt? {
            // Parses content again on each call, since nothing is cached.
            return JsonUtils.fromJson<RoomExt>(content, RoomExt::class.java)
        }

    }

    /**
     * nickName is bound to the JSON key nickname, while id and avatar use their own names.
     */
    class TraineeAppMemberInfo(
        var id: String? = null,
        var avatar: String? = null,
        @SerializedName("nickname")
        var nickName: String? = null
    ) : JsonBean()

    /**
     * Here wealth_lv and wealth_class default to 0 rather than null when the bean is built with
     * default arguments.
     */
    class WealthLvInfo(
        var content: String? = null,
        var wealth_lv: Int? = 0,
        var wealth_class: Int? = 0
    ) : JsonBean()
}
