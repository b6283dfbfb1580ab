/*
 * Copies route parameters into a FamilyInfoFragmentMine, a fragment route: "room_id" and "from" as
 * strings and "tab_position" as an Int, each read with automatic data format.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FamilyInfoFragmentMineInjection : BaseInjection<FamilyInfoFragmentMine>() {
  override fun getType(): RouteType = RouteType.FRAGMENT

  override fun inject(target: Any, injector: Injector) {
    // A target of another type gives null here, so the lookups still run but no assignment
    // happens; a null lookup result leaves its field unchanged.
    val t = (target as? FamilyInfoFragmentMine)
    injector.getVariable(this,t, "room_id",object: TypeToken<String?>(){}.type,String::class,DataFormat.AUTO)?.let {
      t?.mFamilyId = it
    }
    injector.getVariable(this,t, "from",object: TypeToken<String?>(){}.type,String::class,DataFormat.AUTO)?.let {
      t?.mFrom = it
    }
    injector.getVariable(this,t, "tab_position",object: TypeToken<Int?>(){}.type,Int::class,DataFormat.AUTO)?.let {
      t?.tabPosition = it
    }
  }
}
