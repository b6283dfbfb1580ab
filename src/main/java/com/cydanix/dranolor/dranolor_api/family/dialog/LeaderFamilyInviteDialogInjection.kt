/*
 * Copies route variables into a LeaderFamilyInviteDialog: member_id, member_name and member_avatar
 * as strings, and show_reward as a boolean. Each value is assigned only when the injector returns
 * non-null, so the dialog's defaults stay otherwise. If target is not that dialog, the safe cast
 * yields null and no field is set. @Keep stops a code shrinker from removing or renaming the
 * class.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import injector.Injector
import format.DataFormat
import route.RouteType
import injection.BaseInjection

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

@Keep
class LeaderFamilyInviteDialogInjection: BaseInjection<LeaderFamilyInviteDialog>() {
    override fun getType() = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {

        val t = target as? LeaderFamilyInviteDialog
        (injector
            .getVariable(this, t, "member_id", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)
            ?.let { t?.memberId = it }
        (injector
            .getVariable(this, t, "member_name", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)
            ?.let { t?.memberName = it }
        (injector
            .getVariable(this, t, "member_avatar", object : TypeToken<String>() {}.type, String::class, DataFormat.AUTO) as String?)
            ?.let { t?.memberAvatar = it }
        (injector
            .getVariable(this, t, "show_reward", object : TypeToken<Boolean>() {}.type, Boolean::class, DataFormat.AUTO) as Boolean?)
            ?.let { t?.showReward = it }

    }

}
