package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.TelnoLioGameModuleOpenRoomLevelPagerConsumer
import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule

@Keep
class GameCenterTelnolioModule : RouterModule {
    /**
     * Registers one consumer only; its TelnoLioGameModule prefix differs from this class's name.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(TelnoLioGameModuleOpenRoomLevelPagerConsumer::class.java)

    }

}
