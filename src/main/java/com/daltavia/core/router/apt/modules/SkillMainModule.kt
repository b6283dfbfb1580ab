/*
 * Collects the skill feature's router registrations into a new RouteMeta on every call: five
 * routes (one list fragment and four dialogs), an injection entry for each of those five classes,
 * and a single consumer. Routes are in path order and injections in simple-class-name order.
 * Injection keys are full class names written out as literals.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.fennevik.skill.dilaog.SkillReleaseDialog
import com.fennevik.skill.dilaog.SkillReleaseDialogInjection
import com.fennevik.skill.dilaog.SkillRewardDialog
import com.fennevik.skill.dilaog.SkillRewardDialogInjection
import com.fennevik.skill.dilaog.SkillStoneDialog
import com.fennevik.skill.dilaog.SkillStoneDialogInjection
import com.fennevik.skill.dilaog.SkillUpgradeDialog
import com.fennevik.skill.dilaog.SkillUpgradeDialogInjection
import com.fennevik.skill.fragment.SkillListFragment
import com.fennevik.skill.fragment.SkillListFragmentInjection
import com.daltavia.core.router.apt.consumers.SkillModuleGetSkillIconConsumer

/**
 * Registers the routes, injections and consumers of this module.
 */
@Keep
class SkillMainModule : RouterModule {
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            // Dialog classes are registered as RouteType.FRAGMENT, and paths do not follow class
            // names: "release/preview" leads to SkillReleaseDialog and "upgrade/stone" to
            // SkillStoneDialog.
            // The skills page that member pages embed as a tab (Router.route("route://skill/list"),
            // target_id = the member); the route:// schema hands back the fragment instance.
            routes["/skill/list"] =
                RouteInfo("/skill/list", RouteType.FRAGMENT, SkillListFragment::class.java)
            // "/skill/release/preview" and "/skill/upgrade/preview" end in the same "preview"
            // segment but lead to different dialogs; the two keys differ only in the middle
            // segment.
            routes["/skill/release/preview"] =
                RouteInfo(
                    "/skill/release/preview",
                    RouteType.FRAGMENT,
                    SkillReleaseDialog::class.java
                )
            // "/skill/reward/dialog" is the only skill path ending in "dialog", and it is the one
            // dialog whose path matches its class name.
            routes["/skill/reward/dialog"] =
                RouteInfo("/skill/reward/dialog", RouteType.FRAGMENT, SkillRewardDialog::class.java)
            routes["/skill/upgrade/preview"] =
                RouteInfo(
                    "/skill/upgrade/preview",
                    RouteType.FRAGMENT,
                    SkillUpgradeDialog::class.java
                )
            routes["/skill/upgrade/stone"] =
                RouteInfo("/skill/upgrade/stone", RouteType.FRAGMENT, SkillStoneDialog::class.java)
            // Every routed class in this module has an injection entry. The keys span two
            // packages, fragment and dilaog, and each key must match the real package of the class
            // in the first argument, including the "dilaog" spelling.
            injections["com.fennevik.skill.fragment.SkillListFragment"] = InjectionInfo(
                SkillListFragment::class.java,
                SkillListFragmentInjection::class.java
            )
            injections["com.fennevik.skill.dilaog.SkillReleaseDialog"] = InjectionInfo(
                SkillReleaseDialog::class.java,
                SkillReleaseDialogInjection::class.java
            )
            injections["com.fennevik.skill.dilaog.SkillRewardDialog"] = InjectionInfo(
                SkillRewardDialog::class.java,
                SkillRewardDialogInjection::class.java
            )
            injections["com.fennevik.skill.dilaog.SkillStoneDialog"] = InjectionInfo(
                SkillStoneDialog::class.java,
                SkillStoneDialogInjection::class.java
            )
            injections["com.fennevik.skill.dilaog.SkillUpgradeDialog"] = InjectionInfo(
                SkillUpgradeDialog::class.java,
                SkillUpgradeDialogInjection::class.java
            )
            // This is the one consumer here. Its name starts with SkillModule, not
            // SkillMainModule.
            consumers.add(ConsumerInfo(SkillModuleGetSkillIconConsumer::class.java))
        }
}
