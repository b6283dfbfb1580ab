/*
 * Copies route arguments into a FriendStateEmojiInteractFragment. The injector is asked for a
 * serializable FriendState under "friendState" and an Int under "friendNum". Each value is
 * assigned only when both it and the cast target are non-null, so a missing argument leaves the
 * field's existing value.
 */
package com.alrivio.business.moment.ui.dialog

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.feature.moment.common.bean.FriendState
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FriendStateEmojiInteractFragmentInjection :
    BaseInjection<FriendStateEmojiInteractFragment>() {
    override fun getType(): RouteType = RouteType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // A target of another type becomes null; both lookups still run, but nothing is assigned.
        val realTarget =
            if (target is FriendStateEmojiInteractFragment) target else null
        var serializableVar: FriendState? = null
        serializableVar = injector.getVariable(
            this,
            realTarget,
            "friendState",
            object : TypeToken<FriendState>() {}.type,
            FriendState::class,
            DataFormat.SERIALIZABLE
        ) as FriendState?
        if (serializableVar != null && realTarget != null) realTarget.mFriendState =
            serializableVar
        val stringVar = injector.getVariable(
            this,
            realTarget,
            "friendNum",
            object : TypeToken<Int>() {}.type,
            Int::class, DataFormat.AUTO
        ) as Int?
        if (stringVar != null && realTarget != null) realTarget.mFriendNum =
            stringVar
    }
}
