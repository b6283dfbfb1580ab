/*
 * Sets FamilyInviteListFragment.roomId from the "room_id" route parameter, the value its presenter
 * calls use. A non-matching target or a null lookup result means nothing is assigned.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FamilyInviteListFragmentInjection : BaseInjection<FamilyInviteListFragment>() {
  override fun getType(): RouteType = RouteType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    val t = (target as? FamilyInviteListFragment)
    injector.getVariable(this,t, "room_id",object: TypeToken<String?>(){}.type,String::class,DataFormat.AUTO)?.let {
      t?.roomId = it
    }
  }
}
