/*
 * Extends BaseSwitch, so one object carries the switch flag and a limit on conversation count.
 */
package com.alrivio.feature.config.bean

import com.google.gson.annotations.SerializedName

class ConversationCount : BaseSwitch() {

    /**
     * Defaults to 10 when the key is absent.
     */
    @SerializedName("max_conversation_count")
    var max_conversation_count = 10
}
