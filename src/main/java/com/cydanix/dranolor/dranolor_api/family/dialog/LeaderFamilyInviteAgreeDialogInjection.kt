/*
 * Copies five routed values into a LeaderFamilyInviteAgreeDialog by key, assigning each to its
 * matching field. A null result leaves that field at its default, and a target of another type
 * casts to null, so nothing is assigned.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class LeaderFamilyInviteAgreeDialogInjection : BaseInjection<LeaderFamilyInviteAgreeDialog>() {
    override fun inject(target: Any, injector: Injector) {
        val dialog = target as? LeaderFamilyInviteAgreeDialog
        // The anonymous TypeToken passes the full declared type along with the Kotlin class, so
        // the injector is told the target type.
        injector.getVariable(
            this,
            dialog,
            "member_id",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        )?.let { dialog?.memberId = it }
        injector.getVariable(
            this,
            dialog,
            "member_name",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        )?.let { dialog?.memberName = it }
        injector.getVariable(
            this,
            dialog,
            "member_avatar",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        )?.let { dialog?.memberAvatar = it }
        // reward_amount is read as a Long, unlike the four string keys.
        injector.getVariable(
            this,
            dialog,
            "reward_amount",
            object : TypeToken<Long>() {}.type,
            Long::class,
            DataFormat.AUTO
        )?.let { dialog?.rewardAmount = it }
        injector.getVariable(
            this,
            dialog,
            "family_name",
            object : TypeToken<String>() {}.type,
            String::class,
            DataFormat.AUTO
        )?.let { dialog?.familyName = it }
    }

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }
}
