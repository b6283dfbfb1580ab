/*
 * Copies routed values into a LeaderFamilyInviteGetIntegralDialog. inject casts the target, asks
 * the injector for the String values keyed "member_name" and "member_avatar" with AUTO format, and
 * assigns each to the matching property. getType reports the route as a fragment. A target of
 * another type, or a null value, leaves the dialog's fields as they were.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.BaseInjection

@Keep
class LeaderFamilyInviteGetIntegralDialogInjection : BaseInjection<LeaderFamilyInviteGetIntegralDialog>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val `object` = target as? LeaderFamilyInviteGetIntegralDialog
        run {
            val result = (injector.getVariable<String>(
                this,
                `object`,
                "member_name",
                object : TypeToken<String?>() {}.type,
                String::class,
                DataFormat.AUTO
            ) ?: run {
                null
            })
            // A property is set only when the value and the cast target are both non-null, so an
            // absent key keeps the field's current value rather than clearing it.
            if (result != null && `object` != null) {
                `object`.memberName = result
            }
        }
        run {
            val result = (injector.getVariable<String>(
                this,
                `object`,
                "member_avatar",
                object : TypeToken<String?>() {}.type,
                String::class,
                DataFormat.AUTO
            ) ?: run {
                null
            })
            if (result != null && `object` != null) {
                `object`.memberAvatar = result
            }
        }
    }
}
