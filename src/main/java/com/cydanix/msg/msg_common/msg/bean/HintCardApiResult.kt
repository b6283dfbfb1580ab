/*
 * Gathers the data behind a hint card: live and ordinary room info, both members, the target's
 * tags and photos, the friend relation, the mentor-trainee page and the HintCard itself, all
 * nullable.
 */
package com.cydanix.msg.msg_common.msg.bean

import app.model.StringBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel

class HintCardApiResult : JsonBean() {
    var live_room: MemberStateExtModel.RoomInfo? = null
    var room: MemberStateExtModel.RoomInfo? = null
    /**
     * Without SerializedName the field names are the JSON keys, so the capitalized Self, Target
     * and HintLabelCard must keep their exact spelling.
     */
    var Self: Member? = null
    var Target: Member? = null
    var target_tags: MutableList<StringBean>? = null
    var photos: MutableList<String>? = null

    //是否好朋友
    var relation: RalrirelFriendBean? = null

    var mentor_trainee_page: MentorTraineePage? = null

    var HintLabelCard: HintCard? = null
}
