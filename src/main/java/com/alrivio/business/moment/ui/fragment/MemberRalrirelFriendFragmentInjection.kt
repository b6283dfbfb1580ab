/*
 * Fills a MemberRalrirelFriendFragment from routed arguments: getType marks the route as a
 * fragment, and inject asks the Injector for four keyed values, passing each one's TypeToken type,
 * class and the AUTO format, then casts each to its nullable type.
 */
package com.alrivio.business.moment.ui.fragment

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.data.member.Member
import route.RouteType
import injection.BaseInjection

@Keep
@Suppress("ALL","UNCHECKED_CAST","IMPLICIT_CAST_TO_ANY")
class MemberRalrirelFriendFragmentInjection : BaseInjection<MemberRalrirelFriendFragment>() {
override fun getType(): RouteType = RouteType.FRAGMENT

// Reads each routed argument and assigns it to the fragment only when a value is present.
override fun inject(target: Any, injector: Injector) {
  // The safe cast gives null for any other target, so the assignments below do nothing, though
  // getVariable is still called with a null fragment.
  val fragment = target as? MemberRalrirelFriendFragment
  val format = DataFormat.AUTO
  var targetIdData = injector.getVariable(this, fragment, "target_id", object :
      TypeToken<String>() {
  }.type, String::class, format) as String?
  if (targetIdData != null) {
    fragment?.targetId = targetIdData
  }
  var intimacyNumData = injector.getVariable(this, fragment, "intimacy_num", object :
      TypeToken<Int>() {
  }.type, Int::class, format) as Int?
  if (intimacyNumData != null) {
    fragment?.intimacyNum = intimacyNumData
  }
  var targetMemberData = injector.getVariable(this, fragment, "target_member", object :
      TypeToken<Member>() {
  }.type, Member::class, format) as Member?
  if (targetMemberData != null) {
    fragment?.targetMember = targetMemberData
  }
  var fromData = injector.getVariable(this, fragment, "from", object :
      TypeToken<String>() {
  }.type, String::class, format) as String?
  if (fromData != null) {
    // The "from" key is assigned to fromPage, not to a field of the same name.
    fragment?.fromPage = fromData
  }
  }
}
