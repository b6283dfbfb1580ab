/*
 * Copies the route arguments come_from and jump_id into FragmentCloseFriendInvite's public fields.
 * Each field is assigned only when the injector returns a non-null value and the target really is
 * that fragment.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FragmentCloseFriendInviteInjection: BaseInjection<FragmentCloseFriendInvite>() {
  override fun getType(): RouteType {
    return RouteType.FRAGMENT
  }

  override fun inject(target: Any, injector: Injector) {
    // The safe cast yields null for any other target type; both lookups still run, but nothing is
    // assigned.
    val finalTarget = target as? FragmentCloseFriendInvite
    var variable : Any?
    variable = injector.getVariable(this, finalTarget, "come_from", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
    if (variable != null){
      if (finalTarget != null){
        finalTarget.mComeFrom = variable as String?;
      }
    }
    // The cast assumes the injector returns an Int for this key.
    variable = injector.getVariable(this, finalTarget, "jump_id", object : TypeToken<Int?>() {}.type, Int::class, DataFormat.AUTO)
    if (variable != null){
      if (finalTarget != null){
        finalTarget.mJumpId = variable as Int?;
      }
    }
  }
}
