/*
 * Builds the router metadata for member info and VIP screens. Each getMeta call creates a new
 * RouteMeta, sets its version to -1, and fills three collections: paths mapped to RouteInfo, fully
 * qualified class names mapped to an InjectionInfo that pairs a class with its Injection
 * companion, and seven ConsumerInfo entries. Nothing is cached, so every caller gets its own
 * filled copy.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.cydanix.member.info.frament.MemberInfoDialog
import com.cydanix.member.info.frament.MemberInfoDialogInjection
import com.cydanix.member.info.frament.MemberInfoFragmentV2
import com.cydanix.member.info.frament.MemberInfoFragmentV2Injection
import com.cydanix.member.info.frament.NoClickMemberInfoFragment
import com.cydanix.member.info.frament.NoClickMemberInfoFragmentInjection
import com.cydanix.member.info.frament.VipInfoFragment
import com.cydanix.member.info.frament.VipInfoV2Fragment
import com.cydanix.member.info.frament.VipLevelInsufficientDialog
import com.cydanix.member.info.frament.VipRewardDialog
import com.cydanix.member.info.frament.VipRewardDialogInjection
import com.daltavia.core.router.apt.consumers.MemberApiModuleFollowConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoChatConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMemberSayHiConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMomentOperationConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoSendGiftConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleToChatPageConsumer

import route.RouteType

@Keep
class MemberInfoModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        // Set before any entries are added. Every module in these files uses the same -1.
        meta.version = -1

        // The map key repeats the path given to RouteInfo, so changing a path means changing both
        // strings. VipInfoV2Fragment is reached from two paths: /account/vip/buy here and
        // /member/vip/info below.
        meta.routes.put("/account/vip/buy", RouteInfo("/account/vip/buy", RouteType.FRAGMENT, VipInfoV2Fragment::class.java))
        meta.routes.put("/dialog/member/info", RouteInfo("/dialog/member/info", RouteType.FRAGMENT, MemberInfoDialog::class.java))
        meta.routes.put("/member/info", RouteInfo("/member/info", RouteType.FRAGMENT, MemberInfoFragmentV2::class.java))
        meta.routes.put("/member/vip/info", RouteInfo("/member/vip/info", RouteType.FRAGMENT, VipInfoV2Fragment::class.java))
        // The /v0 suffix routes to VipInfoFragment, while the unsuffixed /member/vip/info routes
        // to VipInfoV2Fragment. Removing either line leaves that path with no entry from this
        // module.
        meta.routes.put("/member/vip/info/v0", RouteInfo("/member/vip/info/v0", RouteType.FRAGMENT, VipInfoFragment::class.java))
        // Dialog classes are registered with RouteType.FRAGMENT, the same as the pages. Every
        // route in this module uses that type.
        meta.routes.put("/member/vip/recharge_dialog", RouteInfo("/member/vip/recharge_dialog", RouteType.FRAGMENT, VipLevelInsufficientDialog::class.java))
        meta.routes.put("/member/vip/reward_dialog", RouteInfo("/member/vip/reward_dialog", RouteType.FRAGMENT, VipRewardDialog::class.java))
        meta.routes.put("/noclick/member/info", RouteInfo("/noclick/member/info", RouteType.FRAGMENT, NoClickMemberInfoFragment::class.java))
        // Injection keys are string literals equal to the target's fully qualified name. Moving or
        // renaming a class means updating this string by hand, which the class references next to
        // it do not need. Only four of the seven routed classes get an entry: VipInfoFragment,
        // VipInfoV2Fragment and VipLevelInsufficientDialog have none.
        meta.injections.put("com.cydanix.member.info.frament.MemberInfoDialog", InjectionInfo(MemberInfoDialog::class.java, MemberInfoDialogInjection::class.java))
        meta.injections.put("com.cydanix.member.info.frament.MemberInfoFragmentV2", InjectionInfo(MemberInfoFragmentV2::class.java, MemberInfoFragmentV2Injection::class.java))
        meta.injections.put("com.cydanix.member.info.frament.NoClickMemberInfoFragment", InjectionInfo(NoClickMemberInfoFragment::class.java, NoClickMemberInfoFragmentInjection::class.java))
        meta.injections.put("com.cydanix.member.info.frament.VipRewardDialog", InjectionInfo(VipRewardDialog::class.java, VipRewardDialogInjection::class.java))

        // Consumers are stored as class objects wrapped in ConsumerInfo, not as instances. The
        // seven are added in alphabetical order of class name.
        meta.consumers.add(ConsumerInfo(MemberApiModuleFollowConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberApiModuleGotoChatConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberApiModuleGotoLiveRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberApiModuleGotoMemberSayHiConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberApiModuleGotoMomentOperationConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberApiModuleGotoSendGiftConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberApiModuleToChatPageConsumer::class.java))

        return meta
    }

}
