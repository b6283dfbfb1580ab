package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class AnchorSettlementSet:JsonBean(){

    /**
     * Non-null with a default of false, while every URL below is nullable and may be unset.
     */
    @c_2("is_switch_on")
    var is_switch_on:Boolean = false
    @c_2("anchor_center_url")
    var anchor_center_url:String? = null
    @c_2("family_task_reward_url")
    var family_task_reward_url:String? = null
    @c_2("recommend_reward_url")
    var recommend_reward_url:String? = null

    @c_2("apprentice_task_url")
    var apprentice_task_url:String? = null

    @c_2("task_reward_url")
    var task_reward_url:String? = null
}
