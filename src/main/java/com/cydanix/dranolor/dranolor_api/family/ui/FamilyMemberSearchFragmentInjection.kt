/*
 * Copies the route parameters member_list, show_view_data and family_room_id into a
 * FamilyMemberSearchFragment. Each value is fetched from the injector with its Gson type and
 * DataFormat.AUTO. A field is assigned only when the target is that fragment and the fetched value
 * is non-null, so any missing parameter leaves the fragment's default in place.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.member.Member
import route.RouteType
import injection.BaseInjection

@Keep
public class FamilyMemberSearchFragmentInjection : BaseInjection<FamilyMemberSearchFragment>() {
    /**
     * Marks this injection as belonging to a fragment route.
     */
    public override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    public override fun inject(target: Any, injector: Injector) {
        // A target of another type yields a null instance; the lookups below still run, but
        // nothing is assigned.
        val instance:FamilyMemberSearchFragment? = target as? FamilyMemberSearchFragment
        // The list is requested with the generic List<Member> type for parsing, alongside
        // MutableList as its class.
        var cache_member_list:List<Member>? =  injector.getVariable(this, instance, "member_list", object: TypeToken<List<Member>>(){}.type, MutableList::class, DataFormat.AUTO) as List<Member>?
        if(cache_member_list != null && instance != null) {
            instance.memberList = cache_member_list!!
        }
        var cache_show_view_data:Boolean? =  injector.getVariable(this, instance,
            "show_view_data", object: TypeToken<Boolean>(){}.type, Boolean::class, DataFormat.AUTO) as Boolean?
        if(cache_show_view_data != null && instance != null) {
            instance.showViewData = cache_show_view_data!!
        }
        var cache_family_room_id:String? =  injector.getVariable(this, instance,
            "family_room_id", object: TypeToken<String>(){}.type, String::class, DataFormat.AUTO) as String?
        if(cache_family_room_id != null && instance != null) {
            instance.familyRoomId = cache_family_room_id!!
        }
    }
}
