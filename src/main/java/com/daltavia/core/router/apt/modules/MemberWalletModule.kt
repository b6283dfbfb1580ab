/*
 * Builds router metadata for wallet screens. Nine paths map to fragment classes, five of those
 * classes get InjectionInfo entries that pair the class with its Injection companion, and one
 * consumer class is appended. Each getMeta call builds a new RouteMeta, sets the version to -1,
 * and fills the routes, then the injections, then the consumers before returning it.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.cydanix.feature.member.member_wallet.fragment.BillDetailFragment
import com.cydanix.feature.member.member_wallet.fragment.BindPaypalFragmentFragment
import com.cydanix.feature.member.member_wallet.fragment.BindPaypalFragmentFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.CertifiedAnchorSignFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinDetailFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinDetailFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinFragment
import com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinFragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.ExchangeRecordFragment
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2FragmentInjection
import com.cydanix.feature.member.member_wallet.fragment.PrivacyListFragment
import com.cydanix.feature.member.member_wallet.fragment.WithDrawFragment
import com.cydanix.feature.member.member_wallet.fragment.WithDrawFragmentInjection
import com.daltavia.core.router.apt.consumers.MemberWalletModuleCheckFirstWithDrawConsumer

import route.RouteType

@Keep
class MemberWalletModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.version = -1

        // Keys repeat the path inside RouteInfo, and all nine routes use RouteType.FRAGMENT. The
        // path styles differ: /member/exchange/record uses a slash where /member/exchange_coin and
        // /member/exchange_coin_detail use underscores, so each must be called exactly as written.
        meta.routes.put("/member/bill_detail", RouteInfo("/member/bill_detail", RouteType.FRAGMENT, BillDetailFragment::class.java))
        // The class name BindPaypalFragmentFragment is used as it stands, both in the route and in
        // the injection key.
        meta.routes.put("/member/bind_paypal", RouteInfo("/member/bind_paypal", RouteType.FRAGMENT, BindPaypalFragmentFragment::class.java))
        meta.routes.put("/member/certified_anchor_sign", RouteInfo("/member/certified_anchor_sign", RouteType.FRAGMENT, CertifiedAnchorSignFragment::class.java))
        meta.routes.put("/member/exchange/record", RouteInfo("/member/exchange/record", RouteType.FRAGMENT, ExchangeRecordFragment::class.java))
        meta.routes.put("/member/exchange_coin", RouteInfo("/member/exchange_coin", RouteType.FRAGMENT, ExchangeCoinFragment::class.java))
        meta.routes.put("/member/exchange_coin_detail", RouteInfo("/member/exchange_coin_detail", RouteType.FRAGMENT, ExchangeCoinDetailFragment::class.java))
        // /member/my_wallet opens MyWallet2Fragment. Changing the class behind this path means
        // editing this line and, if the new class has an Injection companion, its injections line
        // too.
        meta.routes.put("/member/my_wallet", RouteInfo("/member/my_wallet", RouteType.FRAGMENT, MyWallet2Fragment::class.java))
        meta.routes.put("/member/privacy_list", RouteInfo("/member/privacy_list", RouteType.FRAGMENT, PrivacyListFragment::class.java))
        meta.routes.put("/member/withdraw", RouteInfo("/member/withdraw", RouteType.FRAGMENT, WithDrawFragment::class.java))
        // Only five of the nine routed fragments are listed here. BillDetailFragment,
        // CertifiedAnchorSignFragment, ExchangeRecordFragment and PrivacyListFragment have no
        // injection entry.
        meta.injections.put("com.cydanix.feature.member.member_wallet.fragment.BindPaypalFragmentFragment", InjectionInfo(BindPaypalFragmentFragment::class.java, BindPaypalFragmentFragmentInjection::class.java))
        meta.injections.put("com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinDetailFragment", InjectionInfo(ExchangeCoinDetailFragment::class.java, ExchangeCoinDetailFragmentInjection::class.java))
        meta.injections.put("com.cydanix.feature.member.member_wallet.fragment.ExchangeCoinFragment", InjectionInfo(ExchangeCoinFragment::class.java, ExchangeCoinFragmentInjection::class.java))
        meta.injections.put("com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment", InjectionInfo(MyWallet2Fragment::class.java, MyWallet2FragmentInjection::class.java))
        meta.injections.put("com.cydanix.feature.member.member_wallet.fragment.WithDrawFragment", InjectionInfo(WithDrawFragment::class.java, WithDrawFragmentInjection::class.java))

        // The consumer is registered by its class object inside ConsumerInfo. No instance is
        // created here.
        meta.consumers.add(ConsumerInfo(MemberWalletModuleCheckFirstWithDrawConsumer::class.java))

        return meta
    }

}
