/*
 * Builds a new RouteMeta on each getMeta call, holding one fragment route that maps the Unity
 * player path to UnityPlayerNativeFragment.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.velneto.game.unity.common.fragment.test.UnityPlayerNativeFragment

import landevo.RouteInfo
import landevo.RouteMeta

import module.RouterModule

import route.RouteType

@Keep
class GameUnityCommonModule : RouterModule {
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.version = -1
        // The map key and the RouteInfo path are the same string, so a change to one must be made
        // to both.
        meta.routes.put(
            "/unity/player/fragment",
            RouteInfo("/unity/player/fragment", RouteType.FRAGMENT, UnityPlayerNativeFragment::class.java)
        )
        return meta
    }
}
