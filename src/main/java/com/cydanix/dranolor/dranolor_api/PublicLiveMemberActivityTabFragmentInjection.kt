/*
 * Fills PublicLiveMemberActivityTabFragment's route fields. Each of five named parameters is read
 * through the Injector with a Gson TypeToken type and DataFormat.AUTO. Each non-null value is
 * copied into the matching field. A parameter that comes back null leaves that field at its
 * default: null, false or 0.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.annotation.Keep
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.member.Member

/**
 * Stops code shrinkers from removing or renaming this class.
 */
@Keep
class PublicLiveMemberActivityTabFragmentInjection : BaseInjection<PublicLiveMemberActivityTabFragment>(){
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    /**
     * The safe cast yields null for a target that is not this fragment. getVariable is still
     * called with that null, but the null checks skip every assignment.
     */
    override fun inject(target: Any, injector: Injector) {
        (target as? PublicLiveMemberActivityTabFragment).let { fragment ->
            // param value : member
            val memberType = object : TypeToken<Member>() {}.type
            (injector.getVariable(this, fragment, "member", memberType, Member::class, DataFormat.AUTO) as Member?)?.let {
                if (fragment != null){
                    fragment.member = it
                }
            }
            // param value : show_guard
            val showGuardType = object : TypeToken<Boolean>() {}.type
            (injector.getVariable(this, fragment, "show_guard", showGuardType, Boolean::class, DataFormat.AUTO) as Boolean?)?.let {
                if (fragment != null){
                    fragment.showGuardTab = it
                }
            }
            // param value : tab_index
            val tabIndexType = object : TypeToken<Int>() {}.type
            (injector.getVariable(this, fragment, "tab_index", tabIndexType, Int::class, DataFormat.AUTO) as Int?)?.let {
                if (fragment != null){
                    fragment.tabIndex = it
                }
            }
            // param value : from_page_type
            val fromPageTypeType = object : TypeToken<String>() {}.type
            (injector.getVariable(this, fragment, "from_page_type", fromPageTypeType, String::class, DataFormat.AUTO) as String?)?.let {
                if (fragment != null){
                    fragment.fromPageType = it
                }
            }
            // param value : from_room_id
            val fromRoomIdType = object : TypeToken<String>() {}.type
            (injector.getVariable(this, fragment, "from_room_id", fromRoomIdType, String::class, DataFormat.AUTO) as String?)?.let {
                if (fragment != null){
                    fragment.fromRoomId = it
                }
            }
        }
    }
}
