package com.fennevik.skill.event

import com.alrivio.core.common.bean.JsonBean

/**
 * 技能升级事件
 */
class SkillUpgradeEvent(var skillId:Int?):JsonBean()
