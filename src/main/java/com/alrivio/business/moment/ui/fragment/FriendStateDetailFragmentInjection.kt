/*
 * Copies the route values friendStates, read as a serializable List<FriendState>, and position
 * onto a FriendStateDetailFragment.
 */
package com.alrivio.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.feature.moment.common.bean.FriendState
import format.DataFormat
import injection.BaseInjection
import injector.Injector
import route.RouteType

@Keep
class FriendStateDetailFragmentInjection: BaseInjection<FriendStateDetailFragment>() {
    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(
        target: Any,
        injector: Injector
    ) {
        val mTarget = target as? FriendStateDetailFragment
        // Each value is written only when present and the target is that fragment; otherwise the
        // field keeps its default, so a missing list makes the fragment fetch one and a missing
        // position starts at page 0.
        val friendStates = injector.getVariable(this, mTarget,"friendStates",object : TypeToken<List<FriendState>>() {}.type,List::class, DataFormat.SERIALIZABLE) as List<FriendState>?
        if(friendStates!=null && mTarget!=null){
            with(mTarget){
                mFriendStates = friendStates
            }
        }
        val position = injector.getVariable(this, mTarget,"position",object : TypeToken<Int>() {}.type,Int::class, DataFormat.AUTO) as Int?
        if(position!=null && mTarget!=null){
            with(mTarget){
                mPosition = position
            }
        }
    }
}
