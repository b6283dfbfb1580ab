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
     * Registers fourteen consumers and nothing else; every class uses the GameMiningModule prefix
     * rather than GameFarmModule.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        // The -1 matches the version every module in this package sets.
        version = -1

        // include all dataConsumers meta of this module
        dataConsumers += ConsumerInfo(GameMiningModuleCreateViewConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleDangerousCacheConfigIsReviewConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleGetMiningLevelConsumer::class.java)
        // GetMiningLevel and GetMiningLevelWithUpgrade are distinct classes, and each needs its
        // own entry.
        dataConsumers += ConsumerInfo(GameMiningModuleGetMiningLevelWithUpgradeConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleIsShowLiveRoomWithdrawEntranceConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleJumpRecommendRoomConsumer::class.java)
        // This is separate from the OnRefreshMiningGameInfo consumer in GarteViaModule; each
        // module registers its own.
        dataConsumers += ConsumerInfo(GameMiningModuleOnRefreshMiningGameInfoConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleOnWithdrawGuideConfirmConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleOpenGameMiningConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModulePlayRewardSoundConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleSetBlockOtherDialogConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleShowFamilyActivityIntroConsumer::class.java)
        dataConsumers += ConsumerInfo(GameMiningModuleShowFamilyRewardIntroConsumer::class.java)
        // The list is in alphabetical class-name order; keep new entries in sequence.
        dataConsumers += ConsumerInfo(GameMiningModuleShowMiningGarteViaConsumer::class.java)

    }

}
