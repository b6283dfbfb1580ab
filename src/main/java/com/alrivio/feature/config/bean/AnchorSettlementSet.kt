/*
 * Anchor settlement settings: a false-by-default switch and five nullable URLs.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class AnchorSettlementSet:JsonBean(){

    /**
     * As a non-null Boolean it compiles to a primitive field, so Gson skips a JSON null here and
     * keeps false.
     */
    @SerializedName("is_switch_on")
    var is_switch_on:Boolean = false
    @SerializedName("anchor_center_url")
    var anchor_center_url:String? = null
    @SerializedName("family_task_reward_url")
    var family_task_reward_url:String? = null
    @SerializedName("recommend_reward_url")
    var recommend_reward_url:String? = null

    @SerializedName("apprentice_task_url")
    var apprentice_task_url:String? = null

    @SerializedName("task_reward_url")
    var task_reward_url:String? = null
}
