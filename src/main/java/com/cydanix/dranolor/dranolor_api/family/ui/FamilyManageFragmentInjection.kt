/*
 * Reads the "room_id" route variable as a String and stores it in FamilyManageFragment.roomId.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FamilyManageFragmentInjection : BaseInjection<FamilyManageFragment>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val t = target as? FamilyManageFragment
        // If the variable is absent the method returns early and roomId keeps its current value.
        // If the target is not a FamilyManageFragment, t is null and nothing is assigned.
        val product = injector.getVariable<String>(
            this,
            t,
            "room_id",
            RoomIdType().type,
            String::class,
            DataFormat.AUTO
        ) ?: return
        t?.roomId = product
    }

    private class RoomIdType : TypeToken<String>()
}
