/*
 * Captures the generic type SkillBossMsgBean<SkillBossMessage> at runtime so Gson can deserialize
 * it.
 */
package com.velneto.skill.boss

import com.google.gson.reflect.TypeToken
import com.fennevik.skill.bean.SkillBossMsgBean

class SkillBossMessageTypeToken2 : TypeToken<SkillBossMsgBean<SkillBossMessage>>()
