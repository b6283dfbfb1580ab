/*
 * Injects the fastInviteCp Boolean route parameter into a MemberInviteFriendFragment: getType
 * marks the target as a fragment route, and inject asks the Injector for the value by key,
 * describing the type with a Gson TypeToken.
 */
package com.alrivio.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injector.Injector
import format.DataFormat
import injection.BaseInjection

@Keep
class MemberInviteFriendFragmentInjection : BaseInjection<MemberInviteFriendFragment>() {

   override fun getType(): RouteType {
        return RouteType.FRAGMENT
   }

   override fun inject(
         target: Any,
         injector: Injector
   ) {
       val targetFragment = target as? MemberInviteFriendFragment
        //开发者自定义 Fragment 参数的注入类型
        val fastInviteCpType = object : TypeToken<Boolean>() {}.type
        //开发者自定义 Fragment 参数的注入
        val fastInviteCpVariable = injector.getVariable(
                this,  targetFragment, "fastInviteCp", fastInviteCpType, Boolean::class, DataFormat.AUTO
        )
        // The field keeps its current value when the Injector returns null or when the target is
        // not a MemberInviteFriendFragment, since the as? cast then yields null.
        if (fastInviteCpVariable != null && targetFragment != null) {
            targetFragment.fastInviteCp = fastInviteCpVariable
        }
   }
}
