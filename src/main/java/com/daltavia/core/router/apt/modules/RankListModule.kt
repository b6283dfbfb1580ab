/*
 * Fills a new RouteMeta with the rank-list registrations on every call: eight fragment routes
 * under "/rank/list/", injection entries for two of those fragments, and three consumer classes.
 * Each route key equals the path passed to its RouteInfo. Injection keys are the fragments' full
 * class names written as literals, so they have to be kept in step with the class by hand.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.fennevik.rank_list.fragment.RankListAnchorFragment
import com.fennevik.rank_list.fragment.RankListBadgeFragment
import com.fennevik.rank_list.fragment.RankListCharmFragment
import com.fennevik.rank_list.fragment.RankListCpFragment
import com.fennevik.rank_list.fragment.RankListFamilyFragment
import com.fennevik.rank_list.fragment.RankListGameFragment
import com.fennevik.rank_list.fragment.RankListGameFragmentInjection
import com.fennevik.rank_list.fragment.RankListMainFragment
import com.fennevik.rank_list.fragment.RankListMainFragmentInjection
import com.fennevik.rank_list.fragment.RankListRichManFragment
import com.daltavia.core.router.apt.consumers.RankListModuleRequestRoomTransactionFlowConsumer
import com.daltavia.core.router.apt.consumers.RankListModuleShowRankListConsumer
import com.daltavia.core.router.apt.consumers.RankListModuleShowRoomTransactionFlowDialogConsumer

/**
 * Registers the routes, injections and consumers of this module.
 */
@Keep
class RankListModule : RouterModule {
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            // The eight routes are in alphabetical path order: anchor, badge, charm, cp, family,
            // game, main/native, rich_man. Every one of them is a FRAGMENT.
            routes["/rank/list/anchor"] =
                RouteInfo("/rank/list/anchor", RouteType.FRAGMENT, RankListAnchorFragment::class.java)
            routes["/rank/list/badge"] =
                RouteInfo("/rank/list/badge", RouteType.FRAGMENT, RankListBadgeFragment::class.java)
            routes["/rank/list/charm"] =
                RouteInfo("/rank/list/charm", RouteType.FRAGMENT, RankListCharmFragment::class.java)
            routes["/rank/list/cp"] =
                RouteInfo("/rank/list/cp", RouteType.FRAGMENT, RankListCpFragment::class.java)
            routes["/rank/list/family"] =
                RouteInfo("/rank/list/family", RouteType.FRAGMENT, RankListFamilyFragment::class.java)
            routes["/rank/list/game"] =
                RouteInfo("/rank/list/game", RouteType.FRAGMENT, RankListGameFragment::class.java)
            // "/rank/list/main/native" is the only path here with two segments after "list". It
            // leads to RankListMainFragment, whose class name has no "native" in it.
            routes["/rank/list/main/native"] =
                RouteInfo("/rank/list/main/native", RouteType.FRAGMENT, RankListMainFragment::class.java)
            routes["/rank/list/rich_man"] =
                RouteInfo("/rank/list/rich_man", RouteType.FRAGMENT, RankListRichManFragment::class.java)
            // Only RankListGameFragment and RankListMainFragment get injection entries; the other
            // six routed fragments have none.
            injections["com.fennevik.rank_list.fragment.RankListGameFragment"] = InjectionInfo(
                RankListGameFragment::class.java,
                RankListGameFragmentInjection::class.java
            )
            injections["com.fennevik.rank_list.fragment.RankListMainFragment"] = InjectionInfo(
                RankListMainFragment::class.java,
                RankListMainFragmentInjection::class.java
            )
            // The consumers go in by simple class name: RequestRoomTransactionFlow, ShowRankList,
            // ShowRoomTransactionFlowDialog.
            consumers.add(
                ConsumerInfo(RankListModuleRequestRoomTransactionFlowConsumer::class.java)
            )
            consumers.add(ConsumerInfo(RankListModuleShowRankListConsumer::class.java))
            consumers.add(
                ConsumerInfo(RankListModuleShowRoomTransactionFlowDialogConsumer::class.java)
            )
        }
}
