/*
 * Copies three injector variables into a SkillUpgradeDialog for a fragment route: "skill_bean"
 * into selectedSkillBean, "skill_id" into selectedSkillId and "target_id" into targetId. Each is
 * read and assigned on its own. A field is written only when its value is non-null and the target
 * is a SkillUpgradeDialog, so a missing key leaves the current value unchanged.
 */
package com.fennevik.skill.dilaog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.fennevik.skill.bean.SkillBean
import injection.BaseInjection
import injector.Injector
import route.RouteType
import format.DataFormat

@Keep
class SkillUpgradeDialogInjection : BaseInjection<SkillUpgradeDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val obj = target as? SkillUpgradeDialog

        val skillBean = injector.getVariable( this, obj, "skill_bean", object: TypeToken<SkillBean>(){}.type, SkillBean::class, DataFormat.AUTO ) as SkillBean?
        if (skillBean != null && obj != null) {
            obj.selectedSkillBean = skillBean
        }

        val skillId = injector.getVariable( this, obj, "skill_id", object: TypeToken<Int>(){}.type, Int::class, DataFormat.AUTO ) as Int?
        if (skillId != null && obj != null) {
            obj.selectedSkillId = skillId
        }

        val targetId = injector.getVariable( this, obj, "target_id", object: TypeToken<String>(){}.type, String::class, DataFormat.AUTO ) as String?
        if (targetId != null && obj != null) {
            obj.targetId = targetId
        }
    }
}
