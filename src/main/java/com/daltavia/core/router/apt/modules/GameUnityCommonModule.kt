package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.velneto.game.unity.common.fragment.test.UnityPlayerNativeFragment

import routemeta.ModuleMeta
import routemeta.RouteEntry

import routemodule.RouterModule

import routetype.RouteType

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
class GameUnityCommonModule : RouterModule {
    override fun getMeta(): ModuleMeta {
        val meta = ModuleMeta()
        meta.setPriority(-1)
        // The map key repeats the entry's own path.
        meta.getRoutes().put(
            "/unity/player/fragment",
            RouteEntry("/unity/player/fragment", RouteType.FRAGMENT, UnityPlayerNativeFragment::class.java)
        )
        return meta
    }
}
