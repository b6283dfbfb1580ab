/*
 * Copies the injector's "skill_bean" variable into SkillStoneDialog.skillBean for a fragment
 * route. The field is written only when the target is a SkillStoneDialog and the value is
 * non-null; otherwise an existing bean stays.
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
class SkillStoneDialogInjection : BaseInjection<SkillStoneDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val obj = target as? SkillStoneDialog

        val skillBean = injector.getVariable( this, obj, "skill_bean", object: TypeToken<SkillBean>(){}.type, SkillBean::class, DataFormat.AUTO ) as SkillBean?
        if (skillBean != null && obj != null) {
            obj.skillBean = skillBean
        }
    }
}
