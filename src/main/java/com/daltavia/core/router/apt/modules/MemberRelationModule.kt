/*
 * Builds router metadata for playmate and relation apply screens. Four paths map to fragment
 * classes, all four classes get injection entries keyed by fully qualified name, and one consumer
 * class is appended. A new RouteMeta is made and filled on each call, with its version set to -1.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.velneto.relation.fragment.PlaymateDialogFragment
import com.velneto.relation.fragment.PlaymateDialogFragmentInjection
import com.velneto.relation.fragment.PlaymateFragment
import com.velneto.relation.fragment.PlaymateFragmentInjection
import com.velneto.relation.fragment.PlaymateListMainFragment
import com.velneto.relation.fragment.PlaymateListMainFragmentInjection
import com.velneto.relation.fragment.AlriVioRelationApplyFragment
import com.velneto.relation.fragment.AlriVioRelationApplyFragmentInjection
import com.daltavia.core.router.apt.consumers.MemberRelationModuleScrollToMiningGameConsumer

import route.RouteType

@Keep
class MemberRelationModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.version = -1

        // /member/playmates opens PlaymateListMainFragment. /playmate/main and
        // /playmate/main/dialog open two separate classes, PlaymateFragment and
        // PlaymateDialogFragment.
        meta.routes.put("/member/playmates", RouteInfo("/member/playmates", RouteType.FRAGMENT, PlaymateListMainFragment::class.java))
        meta.routes.put("/playmate/main", RouteInfo("/playmate/main", RouteType.FRAGMENT, PlaymateFragment::class.java))
        meta.routes.put("/playmate/main/dialog", RouteInfo("/playmate/main/dialog", RouteType.FRAGMENT, PlaymateDialogFragment::class.java))
        // This path sits outside the /member and /playmate prefixes used above, so callers must
        // use the string exactly as written.
        meta.routes.put("/alrivio/relation/apply/list", RouteInfo("/alrivio/relation/apply/list", RouteType.FRAGMENT, AlriVioRelationApplyFragment::class.java))
        meta.injections.put("com.velneto.relation.fragment.PlaymateDialogFragment", InjectionInfo(PlaymateDialogFragment::class.java, PlaymateDialogFragmentInjection::class.java))
        meta.injections.put("com.velneto.relation.fragment.PlaymateFragment", InjectionInfo(PlaymateFragment::class.java, PlaymateFragmentInjection::class.java))
        meta.injections.put("com.velneto.relation.fragment.PlaymateListMainFragment", InjectionInfo(PlaymateListMainFragment::class.java, PlaymateListMainFragmentInjection::class.java))
        meta.injections.put("com.velneto.relation.fragment.AlriVioRelationApplyFragment", InjectionInfo(AlriVioRelationApplyFragment::class.java, AlriVioRelationApplyFragmentInjection::class.java))

        // The single consumer is registered by its class object inside ConsumerInfo. No instance
        // is created here.
        meta.consumers.add(ConsumerInfo(MemberRelationModuleScrollToMiningGameConsumer::class.java))

        return meta
    }

}
