/*
 * Builds router metadata for three versions of the friend invite share dialog. Each path maps to
 * one dialog class, and each of those classes also gets an InjectionInfo keyed by its fully
 * qualified name. No consumers are added.
 */
package com.daltavia.core.router.apt.modules

import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import androidx.annotation.Keep

import com.velneto.member.invite.dialog.FriendInviteShareDialog
import com.velneto.member.invite.dialog.FriendInviteShareDialogInjection
import com.velneto.member.invite.dialog.FriendInviteShareDialogOld
import com.velneto.member.invite.dialog.FriendInviteShareDialogOldInjection
import com.velneto.member.invite.dialog.FriendInviteShareDialogV3
import com.velneto.member.invite.dialog.FriendInviteShareDialogV3Injection

import route.RouteType

@Keep
class MemberInviteModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()

        meta.version = -1

        // The unsuffixed path opens FriendInviteShareDialogOld and /v2 opens
        // FriendInviteShareDialog, so the path suffix and the class name do not line up. Only /v3
        // matches the V3 suffix of its class.
        meta.routes.put("/hifami/invite/friend", RouteInfo("/hifami/invite/friend", RouteType.FRAGMENT, FriendInviteShareDialogOld::class.java))
        meta.routes.put("/hifami/invite/friend/v2", RouteInfo("/hifami/invite/friend/v2", RouteType.FRAGMENT, FriendInviteShareDialog::class.java))
        meta.routes.put("/hifami/invite/friend/v3", RouteInfo("/hifami/invite/friend/v3", RouteType.FRAGMENT, FriendInviteShareDialogV3::class.java))
        // All three routed dialogs have an injection entry. Each key string must match its class's
        // qualified name exactly.
        meta.injections.put("com.velneto.member.invite.dialog.FriendInviteShareDialog", InjectionInfo(FriendInviteShareDialog::class.java, FriendInviteShareDialogInjection::class.java))
        meta.injections.put("com.velneto.member.invite.dialog.FriendInviteShareDialogOld", InjectionInfo(FriendInviteShareDialogOld::class.java, FriendInviteShareDialogOldInjection::class.java))
        meta.injections.put("com.velneto.member.invite.dialog.FriendInviteShareDialogV3", InjectionInfo(FriendInviteShareDialogV3::class.java, FriendInviteShareDialogV3Injection::class.java))

        return meta
    }

}
