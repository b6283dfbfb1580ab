/*
 * Copies six route arguments into a SkillReleaseDialog. For each key, the injector is asked for a
 * value of the stated type under DataFormat.AUTO, and the matching property is set only when a
 * non-null value comes back. The class reports itself as a fragment route, and @Keep stops
 * shrinkers from removing or renaming it.
 */
package com.fennevik.skill.dilaog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class SkillReleaseDialogInjection : BaseInjection<SkillReleaseDialog>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another type gives null here: the injector calls still run, but the safe
        // calls skip every assignment.
        val data = target as? SkillReleaseDialog

        val type = object : TypeToken<String>() {}.type
        // A null result leaves memberId at its current value, and each key below follows the same
        // rule.
        val memberId = injector.getVariable(this, data, "member_id", type, String::class, DataFormat.AUTO) as String?
        if (memberId != null) data?.memberId = memberId

        val type0 = object : TypeToken<String>() {}.type
        val targetId = injector.getVariable(this, data, "target_id", type0, String::class, DataFormat.AUTO) as String?
        if (targetId != null) data?.targetId = targetId

        val type1 = object : TypeToken<Int>() {}.type
        // targetRole is the one value read as Int, so both the TypeToken and Int::class name Int.
        val targetRole = injector.getVariable(this, data, "target_role", type1, Int::class, DataFormat.AUTO) as Int?
        if (targetRole != null) data?.targetRole = targetRole

        val type2 = object : TypeToken<String>() {}.type
        val targetNickname = injector.getVariable(this, data, "target_nickname", type2, String::class, DataFormat.AUTO) as String?
        if (targetNickname != null) data?.targetNickname = targetNickname

        val type3 = object : TypeToken<String>() {}.type
        val targetCountry = injector.getVariable(this, data, "target_country", type3, String::class, DataFormat.AUTO) as String?
        if (targetCountry != null) data?.targetCountry = targetCountry

        val type4 = object : TypeToken<String>() {}.type
        val targetAvatar = injector.getVariable(this, data, "target_avatar", type4, String::class, DataFormat.AUTO) as String?
        if (targetAvatar != null) data?.targetAvatar = targetAvatar
    }
}
