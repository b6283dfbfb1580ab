package com.fennevik.skill.event

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.skill.SkillBuffBean

/**
 * Buff清除事件
 */
data class SkillBuffFinishEvent(var buff:SkillBuffBean?): JsonBean()
