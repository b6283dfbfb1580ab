/*
 * Sets NewFriendApplyFragment.topId from the route's top_id value; getType marks the route target
 * as a fragment.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class NewFriendApplyFragmentInjection: BaseInjection<NewFriendApplyFragment>() {
  override fun getType(): RouteType {
    return RouteType.FRAGMENT
  }

  override fun inject(target: Any, injector: Injector) {
    val finalTarget = target as? NewFriendApplyFragment
    // A target of any other type gives a null finalTarget, so nothing is set.
    val variable : Any? = injector.getVariable(this, finalTarget, "top_id", object : TypeToken<String?>() {}.type, String::class, DataFormat.AUTO)
    // A missing route value keeps topId null.
    if (variable != null && finalTarget != null) {
      finalTarget.topId = variable as String?
    }
  }
}
