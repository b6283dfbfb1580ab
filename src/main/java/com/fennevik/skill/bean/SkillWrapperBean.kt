package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class SkillWrapperBean : JsonBean() {
    @c_2("skill_list") var skillList: ArrayList<SkillBean>? = null
    @c_2("skill_stone_num") var skillStoneNum: Int = 0
    @c_2("skill_data") var skillData: SkillBean?=null
    /**
     * These level fields and hitRate are nullable so that unset is distinguishable from 0, unlike
     * the Int fields above that default to 0.
     */
    @c_2("target_skill_lv") var targetSkillLv: Int?=null
    @c_2("current_cp_lv") var currentCpLv: Int?=null
    @c_2("member_skill_lv") var memberSkillLv: Int?=null
    @c_2("curr_add_attack") var currAddAttack: Int= 0
    @c_2("curr_add_hp") var currAddHp: Int=0
    @c_2("extra_up_rate") var extraUpRate: Int=0
    @c_2("hit_rate") var hitRate: Int?=null

}
