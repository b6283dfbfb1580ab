/*
 * Models one IM message payload: ids, text, sender and target profiles, and two optional nested
 * echo structures. EchoMsg holds a short echo message summary, while EchoBean pairs an echo type
 * with a Data record carrying both the message and its reply details. IMBean itself does not
 * implement Serializable, though both nested classes do.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean
import java.io.Serializable

class IMBean : JsonBean() {
    var active_at: Long? = null

    /**
     * 会话 id
     */
    var chat_id: String? = null
    var constellation_introduce: String? = null
    var content: String? = null
    var echo_msg: EchoMsg? = null
    var member: CustomMsgMember? = null
    var msgType: String? = null
    var msg_id: String? = null
    /**
     * Nullable here, while the matching field in Data defaults to 0.
     */
    var msg_tag_type: Int? = null
    var target: CustomMsgMember? = null
    var uniq_msg_id: String? = null
    var young_user_match: EchoBean? = null

    class EchoBean : JsonBean(), Serializable {
        var data: Data? = null
        var echo_type: String? = null

        /**
         * Declared inner, so a Data instance can only be built through an enclosing EchoBean
         * instance.
         */
        inner class Data : JsonBean(), Serializable {
            var chat_id: String? = null
            var content: String? = null
            var created_at: Long = 0
            var id: String? = null
            var is_avatar_open: Boolean? = null
            var msg_dead_time: Long = 0
            var msg_id: String? = null
            var msg_tag: String? = null
            var msg_tag_type: Int = 0
            var nickname: String? = null
            var remaining_time: Int = 0
            var reply_content: String? = null
            var reply_msg_id: String? = null
            var reply_nickname: String? = null
            var reply_sign_name: String? = null
            var reply_sign_picture: String? = null
            var reply_tag_list: List<String>? = null
            var reply_user_id: String? = null
            var sign_name: String? = null
            var sign_picture: String? = null
            var tag_list: List<String>? = null
            var user_id: String? = null
        }
    }

    class EchoMsg : JsonBean(), Serializable {
        var content: String? = null
        var msg_id: String? = null
        var msg_tag_type: Int? = null
    }
}
