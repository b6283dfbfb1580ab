/*
 * Copies the route values jump_id and is_jump_receive onto a MemberRalrirelFriendApplyFragment's
 * jumpId and isJumpReceive.
 */
package com.alrivio.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class MemberRalrirelFriendApplyFragmentInjection: BaseInjection<MemberRalrirelFriendApplyFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val mTarget = target as? MemberRalrirelFriendApplyFragment
        val jump_id =
            injector.getVariable(this, mTarget, "jump_id",object :TypeToken<Int>(){}.type,Int::class, DataFormat.AUTO) as Int?
        if (jump_id != null && mTarget != null) {
            with(mTarget) {
                jumpId = jump_id
            }
        }
        // As with jump_id, the value is written only when present and the target is that fragment;
        // a missing is_jump_receive leaves isJumpReceive null, so the fragment opens on the
        // received tab and passes 0 to both pages.
        val is_jump_receive = injector.getVariable(this, mTarget, "is_jump_receive",object :TypeToken<Boolean>(){}.type,Boolean::class, DataFormat.AUTO) as Boolean?
        if (is_jump_receive != null && mTarget != null) {
            with(mTarget) {
                isJumpReceive = is_jump_receive
            }
        }
    }
}
