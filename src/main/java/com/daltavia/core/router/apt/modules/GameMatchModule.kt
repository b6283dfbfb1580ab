/*
 * Builds the routing table for the game match screens. getMeta returns a new RouteMeta with five
 * path-to-fragment routes, five injection bindings and four consumer classes. Every routed class
 * also gets an injection entry keyed by its fully qualified name. Nothing is kept between calls,
 * so each call builds and returns its own table.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.game.match.dialog.GmCreateSelectDialog
import com.velneto.game.match.dialog.GmCreateSelectDialogInjection
import com.velneto.game.match.dialog.GmPlaymateRecommendDialog
import com.velneto.game.match.dialog.GmPlaymateRecommendDialogInjection
import com.velneto.game.match.dialog.GmSettlementDialog
import com.velneto.game.match.dialog.GmSettlementDialogInjection
import com.velneto.game.match.fragment.GMMatchSelectFragment
import com.velneto.game.match.fragment.GMMatchSelectFragmentInjection
import com.velneto.game.match.fragment.GMMatchingFragment
import com.velneto.game.match.fragment.GMMatchingFragmentInjection
import com.daltavia.core.router.apt.consumers.GameMatchModuleOnGetGmRegisterConsumer
import com.daltavia.core.router.apt.consumers.GameMatchModuleRequestRecommendApiConsumer
import com.daltavia.core.router.apt.consumers.GameMatchModuleShowGmReceiveInviteDialogConsumer
import com.daltavia.core.router.apt.consumers.GameMatchModuleShowGmRegisterGuideDialogConsumer
import module.RouterModule
import route.RouteType
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

/**
 * Keep tells code shrinkers such as R8 not to remove or rename this class.
 */
@Keep
class GameMatchModule : RouterModule {
    /**
     * Each map key is written again as the path inside RouteInfo, so a path change means editing
     * both copies. A second put under the same key would replace the first entry.
     */
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        // Dialog classes such as this one are still registered with RouteType.FRAGMENT, which is
        // the only route type used in this table.
        meta.routes["/gm/create/dialog"] = RouteInfo("/gm/create/dialog", RouteType.FRAGMENT, GmCreateSelectDialog::class.java)
        meta.routes["/gm/match/detail"] = RouteInfo("/gm/match/detail", RouteType.FRAGMENT, GMMatchSelectFragment::class.java)
        meta.routes["/gm/matching"] = RouteInfo("/gm/matching", RouteType.FRAGMENT, GMMatchingFragment::class.java)
        meta.routes["/gm/recommend/playmate"] = RouteInfo("/gm/recommend/playmate", RouteType.FRAGMENT, GmPlaymateRecommendDialog::class.java)
        meta.routes["/gm/settlement"] = RouteInfo("/gm/settlement", RouteType.FRAGMENT, GmSettlementDialog::class.java)
        // Injection keys are plain strings equal to the class's qualified name. Moving or renaming
        // a class without editing the string leaves the key out of step with the class it is
        // paired with.
        meta.injections["com.velneto.game.match.dialog.GmCreateSelectDialog"] = InjectionInfo(GmCreateSelectDialog::class.java, GmCreateSelectDialogInjection::class.java)
        meta.injections["com.velneto.game.match.dialog.GmPlaymateRecommendDialog"] = InjectionInfo(GmPlaymateRecommendDialog::class.java, GmPlaymateRecommendDialogInjection::class.java)
        meta.injections["com.velneto.game.match.dialog.GmSettlementDialog"] = InjectionInfo(GmSettlementDialog::class.java, GmSettlementDialogInjection::class.java)
        meta.injections["com.velneto.game.match.fragment.GMMatchSelectFragment"] = InjectionInfo(GMMatchSelectFragment::class.java, GMMatchSelectFragmentInjection::class.java)
        meta.injections["com.velneto.game.match.fragment.GMMatchingFragment"] = InjectionInfo(GMMatchingFragment::class.java, GMMatchingFragmentInjection::class.java)
        meta.consumers.add(ConsumerInfo(GameMatchModuleOnGetGmRegisterConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameMatchModuleRequestRecommendApiConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameMatchModuleShowGmReceiveInviteDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameMatchModuleShowGmRegisterGuideDialogConsumer::class.java))
        return meta
    }
}
