/*
 * Copies the route variables "reward_icon_url" and "reward_desc" into VipRewardDialog.mIcon and
 * mDesc. Each value is fetched from the Injector as a String in DataFormat.AUTO.
 */
package com.cydanix.member.info.frament

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class VipRewardDialogInjection : BaseInjection<VipRewardDialog>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // When the target is not a VipRewardDialog, source is null; the values are still fetched
        // but never assigned.
        val source = target as? VipRewardDialog
        val iconField = object : TypeToken<String>() {}.type
        val icon: String? = injector.getVariable(this, source, "reward_icon_url", iconField, String::class, DataFormat.AUTO) as String?
        if (icon != null && source != null) {
            // Only a non-null value overwrites the field, so a missing variable keeps the field's
            // existing value.
            source.mIcon = icon
        }
        val descField = object : TypeToken<String>() {}.type
        val desc: String? = injector.getVariable(this, source, "reward_desc", descField, String::class, DataFormat.AUTO) as String?
        if (desc != null && source != null) {
            source.mDesc = desc
        }
    }
}
