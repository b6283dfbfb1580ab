/*
 * Deferred task that passes a skill wrapper's list and level to SkillListFragment.onBindSkillData.
 */
package com.fennevik.skill.fragment

import com.fennevik.skill.bean.SkillWrapperBean

internal class BindSkillsAction(private val fragment: SkillListFragment, private val bean: SkillWrapperBean?) : () -> Unit {

    override fun invoke() {
        fragment.onBindSkillData(bean?.skillList, bean?.currentCpLv)
    }
}
