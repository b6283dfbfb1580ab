/*
 * Registers fourteen mining-game consumer classes with the router and no routes or injections.
 * getMeta builds a new RouteMeta on each call, sets its version and appends the consumers one by
 * one, in sorted class-name order. All fourteen carry the GameMiningModule prefix rather than
 * GameFarmModule, so search by that prefix.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.GameMiningModuleCreateViewConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleDangerousCacheConfigIsReviewConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleGetMiningLevelConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleGetMiningLevelWithUpgradeConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleIsShowLiveRoomWithdrawEntranceConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleJumpRecommendRoomConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleOnRefreshMiningGameInfoConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleOnWithdrawGuideConfirmConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleOpenGameMiningConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModulePlayRewardSoundConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleSetBlockOtherDialogConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleShowFamilyActivityIntroConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleShowFamilyRewardIntroConsumer
import com.daltavia.core.router.apt.consumers.GameMiningModuleShowMiningGarteViaConsumer
import landevo.ConsumerInfo
import landevo.RouteMeta
import module.RouterModule

@Keep
class GameFarmModule : RouterModule {
    /**
     * apply makes the fresh RouteMeta the receiver, so version and consumers below are its
     * members, and returns it once all fourteen are added.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        // -1 matches the version the other module classes alongside set, and nothing in this class
        // reads it back.
        version = -1

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(GameMiningModuleCreateViewConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleDangerousCacheConfigIsReviewConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleGetMiningLevelConsumer::class.java)
        // GetMiningLevel and GetMiningLevelWithUpgrade are separate classes, and both are
        // registered.
        consumers += ConsumerInfo(GameMiningModuleGetMiningLevelWithUpgradeConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleIsShowLiveRoomWithdrawEntranceConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleJumpRecommendRoomConsumer::class.java)
        // This is separate from the OnRefreshMiningGameInfo consumer in GarteViaModule; each
        // module registers its own.
        consumers += ConsumerInfo(GameMiningModuleOnRefreshMiningGameInfoConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleOnWithdrawGuideConfirmConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleOpenGameMiningConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModulePlayRewardSoundConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleSetBlockOtherDialogConsumer::class.java)
        // ShowFamilyActivityIntro and ShowFamilyRewardIntro are two distinct consumer classes.
        consumers += ConsumerInfo(GameMiningModuleShowFamilyActivityIntroConsumer::class.java)
        consumers += ConsumerInfo(GameMiningModuleShowFamilyRewardIntroConsumer::class.java)
        // ShowMiningGarteVia sits under the GameMiningModule prefix and is registered here, not in
        // GarteViaModule, even though that module registers its own GarteVia consumers.
        consumers += ConsumerInfo(GameMiningModuleShowMiningGarteViaConsumer::class.java)

    }

}
