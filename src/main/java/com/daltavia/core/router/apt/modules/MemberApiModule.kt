/*
 * Builds the member module's table: two fragment routes, one injection binding and nine consumer
 * classes, assembled into a new RouteMeta on every getMeta call. Only the wallet fragment gets an
 * injection entry, so the other routed fragment is registered by path without one.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import com.cydanix.member.api.fragment.WalletV2Fragment
import com.cydanix.member.api.fragment.WalletV2FragmentInjection
import com.daltavia.core.router.apt.consumers.MemberMineModuleGotoBigPictureConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleGotoFamilyManageConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleGotoInviteFriendConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleGotoInviteFriendDialogConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleOpenGuideWithdrawConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleOpenMyEquipConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleOpenMyRedPacketConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleRefreshLocalInfoConsumer
import com.daltavia.core.router.apt.consumers.MemberMineModuleShowBigImagesConsumer
import module.RouterModule
import route.RouteType
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

@Keep
class MemberApiModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        // The map key repeats the path stored inside RouteInfo, so both strings have to change
        // together. Reusing a key would overwrite the earlier route.
        meta.routes["/member/mine_v2"] = RouteInfo("/member/mine_v2", RouteType.FRAGMENT, MemberMineFragmentV2::class.java)
        meta.routes["/member/wallet_v2"] = RouteInfo("/member/wallet_v2", RouteType.FRAGMENT, WalletV2Fragment::class.java)
        // The key is the wallet fragment's qualified name as plain text, and it must match the
        // class passed as the first InjectionInfo argument.
        meta.injections["com.cydanix.member.api.fragment.WalletV2Fragment"] = InjectionInfo(WalletV2Fragment::class.java, WalletV2FragmentInjection::class.java)
        // Nine consumers follow, each added by class only, and a new one is added by appending
        // another ConsumerInfo line here.
        meta.consumers.add(ConsumerInfo(MemberMineModuleGotoBigPictureConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleGotoFamilyManageConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleGotoInviteFriendConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleGotoInviteFriendDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleOpenGuideWithdrawConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleOpenMyEquipConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleOpenMyRedPacketConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleRefreshLocalInfoConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MemberMineModuleShowBigImagesConsumer::class.java))
        return meta
    }
}
