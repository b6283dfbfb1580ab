/*
 * Builds the face authentication table: four fragment routes, an injection binding for each of
 * those four classes, and one consumer. All of them go into a RouteMeta created afresh on each
 * getMeta call. Route keys are paths while injection keys are qualified class names, so each class
 * appears under two unrelated strings that must be kept in step by hand.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.member.face_auth.fragment.FaceAuthAgreementFragment
import com.velneto.member.face_auth.fragment.FaceAuthAgreementFragmentInjection
import com.velneto.member.face_auth.fragment.FaceAuthAliFragment
import com.velneto.member.face_auth.fragment.FaceAuthAliFragmentInjection
import com.velneto.member.face_auth.fragment.FaceAuthNetEaseFragment
import com.velneto.member.face_auth.fragment.FaceAuthNetEaseFragmentInjection
import com.velneto.member.face_auth.fragment.FaceAuthResultFragment
import com.velneto.member.face_auth.fragment.FaceAuthResultFragmentInjection
import com.daltavia.core.router.apt.consumers.FaceAuthModuleCheckHasAuthConsumer
import module.RouterModule
import route.RouteType
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

@Keep
class MemberFaceAuthModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        meta.routes["/face/auth/agreement"] = RouteInfo("/face/auth/agreement", RouteType.FRAGMENT, FaceAuthAgreementFragment::class.java)
        // The path /face/auth/check routes to FaceAuthAliFragment, while the NetEase fragment sits
        // under the longer /face/auth/check/netease. They are separate map keys, so neither
        // replaces the other in this table.
        meta.routes["/face/auth/check"] = RouteInfo("/face/auth/check", RouteType.FRAGMENT, FaceAuthAliFragment::class.java)
        meta.routes["/face/auth/check/netease"] = RouteInfo("/face/auth/check/netease", RouteType.FRAGMENT, FaceAuthNetEaseFragment::class.java)
        meta.routes["/face/auth/result"] = RouteInfo("/face/auth/result", RouteType.FRAGMENT, FaceAuthResultFragment::class.java)
        // Every key here must equal the qualified name of the class passed to InjectionInfo, and
        // each one is written out by hand as a string.
        meta.injections["com.velneto.member.face_auth.fragment.FaceAuthAgreementFragment"] = InjectionInfo(FaceAuthAgreementFragment::class.java, FaceAuthAgreementFragmentInjection::class.java)
        meta.injections["com.velneto.member.face_auth.fragment.FaceAuthAliFragment"] = InjectionInfo(FaceAuthAliFragment::class.java, FaceAuthAliFragmentInjection::class.java)
        meta.injections["com.velneto.member.face_auth.fragment.FaceAuthNetEaseFragment"] = InjectionInfo(FaceAuthNetEaseFragment::class.java, FaceAuthNetEaseFragmentInjection::class.java)
        meta.injections["com.velneto.member.face_auth.fragment.FaceAuthResultFragment"] = InjectionInfo(FaceAuthResultFragment::class.java, FaceAuthResultFragmentInjection::class.java)
        meta.consumers.add(ConsumerInfo(FaceAuthModuleCheckHasAuthConsumer::class.java))
        return meta
    }
}
