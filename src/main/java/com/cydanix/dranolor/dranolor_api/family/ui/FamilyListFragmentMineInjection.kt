/*
 * Copies route parameters into a FamilyListFragmentMine: "tab_position" as an Int into tabPosition
 * and "isOpenCreateFra" as a Boolean into isOpenCreateFra. Each value is assigned only when the
 * target is that fragment and the lookup returns non-null.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FamilyListFragmentMineInjection : BaseInjection<FamilyListFragmentMine>() {
  override fun getType(): RouteType = RouteType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    val t = (target as? FamilyListFragmentMine)
    injector.getVariable(this,t, "tab_position",object: TypeToken<Int?>(){}.type,Int::class,DataFormat.AUTO)?.let {
      t?.tabPosition = it
    }
    injector.getVariable(this,t, "isOpenCreateFra",object: TypeToken<Boolean?>(){}.type,Boolean::class,DataFormat.AUTO)?.let {
      t?.isOpenCreateFra = it
    }
  }
}
