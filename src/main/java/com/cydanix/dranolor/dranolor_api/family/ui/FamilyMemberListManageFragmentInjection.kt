/*
 * Copies the "room_id" route parameter, read as a String, into
 * FamilyMemberListManageFragment.roomId for a route of type fragment. @Keep stops R8/ProGuard from
 * removing or renaming the class.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FamilyMemberListManageFragmentInjection :
    BaseInjection<com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // The safe cast makes any other target a null fragment, so nothing is assigned.
        val fragment = target as? FamilyMemberListManageFragment
        val variable =
            injector.getVariable(this,
                fragment,
                "room_id",
                object : TypeToken<String>() {}.type,
                String::class,
                DataFormat.AUTO) as
                    String?
        if (variable != null && fragment != null) {
            // Assigned only when the parameter is present, so a missing room_id leaves roomId as
            // it was.
            fragment.roomId = variable
        }
    }
}
