/*
 * Maps a recommendation payload from JSON through Gson: an action code, the sending member, invite
 * text, a game list and a room id.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class AiRecommendMemberBean : JsonBean() {

    @SerializedName("action")
    var action:Int = 0

    @SerializedName("from_member")
    var fromMember :MemberBean ?= null

    @SerializedName("invite_text")
    var inviteText:String ?= null

    @SerializedName("game_infos")
    var recentPlayGames :List<GameInfo>?= null

    /**
     * Nullable, so a payload without room_id leaves this null, while a missing action reads as 0.
     */
    @SerializedName("room_id")
    var roomId :Int ?= null
}
