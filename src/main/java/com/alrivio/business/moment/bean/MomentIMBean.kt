/*
 * Holds one IM payload whose fields are all nullable and all start as null, so a given message may
 * fill any subset of them.
 */
package com.alrivio.business.moment.bean

import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.event.moment.FollowMeMsgData
import com.alrivio.core.common.event.moment.PushInAppData

class MomentIMBean : JsonBean(){
    var data: FriendRecommendData? = null
    var PushBody: DialogEventBean? = null
    var push_state: IMStateChangeBean? = null
    var msgType: String? = null

    var followed_msg:FollowMeMsgData? = null
    var push_emoticon:IMEmojiChangeBean? = null
    var make_friends_push: IMMakeFriendPush? = null
    var push_in_app: PushInAppData? = null
    /**
     * uniq_msg_id is nullable, so callers cannot rely on it always being present.
     */
    var uniq_msg_id:String? = null

}
