/*
 * Groups the skill data of one JSON response: a skill list, a single skill, stone count, levels
 * and stat bonuses.
 */
package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class SkillWrapperBean : JsonBean() {
    @SerializedName("skill_list") var skillList: ArrayList<SkillBean>? = null
    @SerializedName("skill_stone_num") var skillStoneNum: Int = 0
    @SerializedName("skill_data") var skillData: SkillBean?=null
    /**
     * These nullable levels and the hit rate stay null when the response omits them, unlike the
     * zero-defaulted counts and bonuses.
     */
    @SerializedName("target_skill_lv") var targetSkillLv: Int?=null
    @SerializedName("current_cp_lv") var currentCpLv: Int?=null
    @SerializedName("member_skill_lv") var memberSkillLv: Int?=null
    @SerializedName("curr_add_attack") var currAddAttack: Int= 0
    @SerializedName("curr_add_hp") var currAddHp: Int=0
    @SerializedName("extra_up_rate") var extraUpRate: Int=0
    @SerializedName("hit_rate") var hitRate: Int?=null

}
