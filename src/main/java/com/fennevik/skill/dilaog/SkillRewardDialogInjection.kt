/*
 * Injects the "reward_bean" route argument into a SkillRewardDialog as a SkillRewardBean for a
 * fragment route. A null result, or a target of another type, leaves the dialog's data as it was.
 */
package com.fennevik.skill.dilaog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.fennevik.skill.bean.SkillRewardBean
import route.RouteType
import injection.BaseInjection

@Keep
class SkillRewardDialogInjection : BaseInjection<SkillRewardDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val data = target as? SkillRewardDialog

        // The TypeToken passes the full bean type to the injector alongside the class.
        val type = object : TypeToken<SkillRewardBean>() {}.type
        val skillBean = injector.getVariable(this, data, "reward_bean", type, SkillRewardBean::class, DataFormat.AUTO) as SkillRewardBean?
        if (skillBean != null) data?.data = skillBean
    }
}
