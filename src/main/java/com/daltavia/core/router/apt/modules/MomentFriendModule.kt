/*
 * Builds router metadata for close friend and friend recommendation screens. Five paths map to
 * fragment classes, and only the invite and new apply fragments get InjectionInfo entries keyed by
 * their fully qualified names. No consumers are added, and each getMeta call returns a newly
 * filled RouteMeta with version -1.
 */
package com.daltavia.core.router.apt.modules

import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.alrivio.feature.moment.friend.ui.fragment.FragmentCloseFriendInvite
import com.alrivio.feature.moment.friend.ui.fragment.FragmentCloseFriendInviteInjection
import com.alrivio.feature.moment.friend.ui.fragment.FragmentCloseFriendList
import com.alrivio.feature.moment.friend.ui.fragment.NewFriendApplyFragment
import com.alrivio.feature.moment.friend.ui.fragment.NewFriendApplyFragmentInjection
import com.alrivio.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import com.alrivio.feature.moment.friend.ui.fragment.SystemDailyRecommendCloseFriendFragment

import route.RouteType

@Keep
class MomentFriendModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.version = -1

        // The class name FragmentCloseFriendInvite puts Fragment first, unlike the classes below
        // that end in Fragment. The imports and keys use it as written.
        meta.routes.put("/moment/close_friend/invite", RouteInfo("/moment/close_friend/invite", RouteType.FRAGMENT, FragmentCloseFriendInvite::class.java))
        meta.routes.put("/moment/close_friend/list", RouteInfo("/moment/close_friend/list", RouteType.FRAGMENT, FragmentCloseFriendList::class.java))
        meta.routes.put("/moment/close_friend/new_apply_list", RouteInfo("/moment/close_friend/new_apply_list", RouteType.FRAGMENT, NewFriendApplyFragment::class.java))
        // /moment/maybe_know_friend routes to SystemDailyRecommendCloseFriendFragment, and the
        // path and class share no words. Look this screen up by this mapping, not by name.
        meta.routes.put("/moment/maybe_know_friend", RouteInfo("/moment/maybe_know_friend", RouteType.FRAGMENT, SystemDailyRecommendCloseFriendFragment::class.java))
        meta.routes.put("/moment/recommend_be_friend", RouteInfo("/moment/recommend_be_friend", RouteType.FRAGMENT, RecommendBeFriendCardListFragment::class.java))
        // The remaining three routed fragments have no injection entry, so a new injected fragment
        // needs its own line here, keyed by its exact qualified name.
        meta.injections.put("com.alrivio.feature.moment.friend.ui.fragment.FragmentCloseFriendInvite", InjectionInfo(FragmentCloseFriendInvite::class.java, FragmentCloseFriendInviteInjection::class.java))
        meta.injections.put("com.alrivio.feature.moment.friend.ui.fragment.NewFriendApplyFragment", InjectionInfo(NewFriendApplyFragment::class.java, NewFriendApplyFragmentInjection::class.java))

        return meta
    }

}
