/*
 * Wraps a list of message items carrying sender profile, tags, content and timing fields. Equality
 * and hashing use msg_id alone, so hash sets or maps treat items sharing a msg_id as one, and
 * changing msg_id on a stored item breaks lookup.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class YoungUserMatchMainBean : JsonBean(), Serializable {
    var msg_list: List<Data>? = null

    class Data : JsonBean(), Serializable {
        var avatar_url: String? = null
        var member_id: String? = null
        var msg_id: String? = null
        var nickname: String? = null
        var sign_name: String? = null
        var sign_picture: String? = null
        var tags: List<TtWallTag>? = null
        var c_type: Int? = null
        var remaining_time: Int? = null
        var content: String? = null
        var msg_tag: String? = null
        var msg_tag_type: Int? = null
        var created_at: Long? = null
        var is_online: Boolean? = null
        var tag_list: List<String>? = null

        var msg_type: Int? = null
        var tt_card_id: Int? = null

        var reply_id: String? = null
        var p_type: Int? = null

        // Two items are equal when they share the same msg_id
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Subclasses and other types are never equal to a Data.
            if (javaClass != other?.javaClass) return false
            other as Data
            if (msg_id != other.msg_id) return false
            return true
        }

        override fun hashCode(): Int {
            // A null msg_id hashes to 0; two items with null ids are also equal.
            return msg_id.hashCode()
        }
    }
}
