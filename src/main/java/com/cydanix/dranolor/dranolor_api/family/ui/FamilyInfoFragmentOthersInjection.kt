/*
 * Fills FamilyInfoFragmentOthers.mFamilyId from the "room_id" route parameter, but only when the
 * target is that fragment and the lookup yields a non-null string; otherwise nothing is assigned.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FamilyInfoFragmentOthersInjection : BaseInjection<FamilyInfoFragmentOthers>() {
  override fun getType(): RouteType = RouteType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    val t = (target as? FamilyInfoFragmentOthers)
    injector.getVariable(this,t, "room_id",object: TypeToken<String?>(){}.type,String::class,DataFormat.AUTO)?.let {
      t?.mFamilyId = it
    }
  }
}
