/*
 * Copies routing parameters into a GuardWallFragment. inject reads "member", "from_room_type" and
 * "from_room_id" from the Injector in turn and assigns each non-null result, so a missing key
 * leaves that property as it was.
 */
package com.alrivio.business.gift.guard

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.member.Member
import route.RouteType
import injection.BaseInjection

@Keep
class GuardWallFragmentInjection : BaseInjection<GuardWallFragment>(){

  override fun getType(): RouteType = RouteType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    // For a target of another type this is null, so the reads still run but nothing is assigned.
    val targetThis = (target as? GuardWallFragment)

    val value_member: Member? = injector.getVariable(
        this,
        targetThis,
        "member",
        object : TypeToken<Member?>(){}.type,
        Member::class,
        DataFormat.AUTO
    ) as Member?

    value_member?.let {
          // The member is read as a Member object with its TypeToken, not as a string id.
          targetThis?.mMember = it
        }
    val value_from_room_type: String? = injector.getVariable(
        this,
        targetThis,
        "from_room_type",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_from_room_type?.let {
          // The key "from_room_type" feeds the property mFromPageType, whose name does not match
          // the key.
          targetThis?.mFromPageType = it
        }
    val value_from_room_id: String? = injector.getVariable(
        this,
        targetThis,
        "from_room_id",
        object : TypeToken<String?>(){}.type,
        String::class,
        DataFormat.AUTO
    ) as String?

    value_from_room_id?.let {
          // "from_room_id" is the last key, assigned only when present.
          targetThis?.mFromRoomId = it
        }
  }
}
