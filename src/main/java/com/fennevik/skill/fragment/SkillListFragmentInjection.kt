/*
 * Reads the route variable "target_id" through the Injector as a String and, when it is non-null
 * and the target is a SkillListFragment, writes it into targetId. Otherwise targetId keeps its
 * value, null by default. getType reports a fragment route.
 */
package com.fennevik.skill.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection
import injector.Injector
import format.DataFormat

@Keep
class SkillListFragmentInjection : BaseInjection<SkillListFragment>() {

    override fun inject(target: Any, injector: Injector) {
        val instance: SkillListFragment? = target as? SkillListFragment
        val targetIdType = object : TypeToken<String>() {}.type
        val targetId = injector.getVariable(this, instance, "target_id", targetIdType, String::class, DataFormat.AUTO) as String?
        (if (targetId != null) instance?.apply {
            this.targetId =targetId
        } else null)
    }

    /**
     * 获取注入器的类型。
     */
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }
}
