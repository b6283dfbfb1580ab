/*
 * Reads the "room_id" route variable as a String and stores it in FamilyMemberListFragment.mRoomId
 * when Router.inject runs.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FamilyMemberListFragmentInjection : BaseInjection<FamilyMemberListFragment>() {

    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // An absent value returns early and leaves mRoomId as it was. A target of another type is
        // skipped by the safe casts.
        val room_id = injector.getVariable<String>(
            this,
            target as? FamilyMemberListFragment,
            "room_id",
            RoomIdType().type,
            String::class,
            DataFormat.AUTO
        ) ?: return

        (target as? FamilyMemberListFragment)?.mRoomId = room_id
    }

    /**
     * Supplies the generic String type that getVariable uses to read the value.
     */
    private class RoomIdType : TypeToken<String>()
}
