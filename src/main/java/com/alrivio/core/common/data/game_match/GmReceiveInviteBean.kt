/*
 * Holds one game match invitation as Gson reads it: match id, game details, coin cost, page
 * colour, sender and invited members, and a mutable list of MemberAvatarBean. Most properties are
 * nullable and default to null, but costCoin, aiInvite and isActiveMatch default to 0, 0 and
 * false.
 */
package com.alrivio.core.common.data.game_match

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * fromMember and invitedMember have no default values, so Kotlin code must pass both when it
 * builds this class. Every other property can be left out.
 */
data class GmReceiveInviteBean(  // 对战匹配邀请信息

    @SerializedName("game_match_id")
    var gmId: Long? = null,

    @SerializedName("game_name")
    var gameName: String? = null,

    @SerializedName("game_ty")
    var gameTy: Int? = null,

    @SerializedName("cost_coin")
    var costCoin: Long = 0,  //花费

    @SerializedName("game_icon")
    var gameIcon: String? = null,

    @SerializedName("match_page_color")
    var bgColor: String? = null,    //颜色

    @SerializedName("match_type")
    var matchType: Int? = null,

    @SerializedName("is_create")
    var isCreate: Boolean? = null,

    @SerializedName("match_from_nickname")
    var matchFromNickname: String? = null,

    @SerializedName("target_id")
    var targetId: String? = null,

    @SerializedName("match_from_member_id")
    var matchFromMemberId: String? = null,

    @SerializedName("ai_invite")//是否ai邀请
    var aiInvite: Int? = 0,

    @SerializedName("from_member")
    var fromMember: GameMemberBean?,

    @SerializedName("invited_member")
    var invitedMember: GameMemberBean?,

    @SerializedName("is_active_match")
    var isActiveMatch: Boolean = false,

    @SerializedName("match_from_members")
    var matchFromMembers: MutableList<MemberAvatarBean>? = null,

):JsonBean()
