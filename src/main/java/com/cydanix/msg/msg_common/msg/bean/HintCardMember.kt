/*
 * Holds a member's info text, topics and hobby labels, and splits the labels by highlight. Labels
 * with highlight true go to getCommonPoint; false or null go to getInterestTags. Both methods
 * return null when hobby_label is null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class HintCardMember : JsonBean() {
    var info: String? = null
    var topics: MutableList<String>? = null
    var hobby_label: MutableList<HobbyLabel>? = null

    fun getCommonPoint(): List<HobbyLabel>? {
        return hobby_label?.filter { it.highlight == true }
    }

    fun getInterestTags(): List<HobbyLabel>? {
        // Testing != true sends null highlights here, so each label lands in exactly one list.
        return hobby_label?.filter { it.highlight != true }
    }

    class HobbyLabel : JsonBean() {
        var name: String? = null
        var highlight: Boolean? = null
    }
}
