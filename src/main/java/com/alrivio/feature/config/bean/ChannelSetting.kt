/*
 * Collects channel settings: a code tag, an update package config, a checking flag, and nested
 * switch objects for wallet, cp_bell and conversation count. All of these reuse the switch field
 * from BaseSwitch.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ChannelSetting : JsonBean(){
    @SerializedName("code_tag")
    var code_tag: String? = null

    @SerializedName("ea_update_pkg_cfg")
    var ea_update_pkg_cfg : EaUpdateConfig? = null

    /**
     * Defaults to true, so checking stays on unless the payload sends false.
     */
    @SerializedName("is_checking")
    var is_checking : Boolean = true

    @SerializedName("wallet")
    var wallet : BaseSwitch? = null

    @SerializedName("cp_bell")
    var cp_bell : BaseSwitch? = null

    @SerializedName("conversation_count")
    var conversation_count : ConversationCount? = null
}
