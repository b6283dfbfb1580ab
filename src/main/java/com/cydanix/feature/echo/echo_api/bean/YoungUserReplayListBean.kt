/*
 * Holds one message with its sender, text, tags and timing, plus its replies as
 * YoungUserMatchMainBean.Data items, which compare by msg_id.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class YoungUserReplayListBean : JsonBean(), Serializable {
    var member_id: String? = null
    var nickname: String? = null
    var created_at: Long? = null
    var msg_id: String? = null
    var content: String? = null
    var tag_list: List<String>? = null
    var reply_list: List<YoungUserMatchMainBean.Data>? = null
    var remaining_time: Int? = null
    var msg_tag_type: Int? = null
    var msg_tag: String? = null
}
