package com.cydanix.dranolor.dranolor_api

import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.mining.model.MiningEvent.MiningUpGradeEvent as MiningUpgradeEvent

/** Shows entrance banners when the emitted level equals the configured banner limit level. */
class MiningUpgradeCollector(private val fragment: PublicLiveFragment) : FlowCollector<MiningUpgradeEvent> {
    /** Checks the level gate (default 5) then shows entrance banners after a short delay. */
    override suspend fun emit(value: MiningUpgradeEvent) {
        // The stored config must be an AppConfiguration or null; any other type throws here.
        val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val miningLimitLevel = config?.productLab?.liveRoomBannerUIMineLimitLevel ?: 5
        // This is an exact match, not a threshold. With the limit at 5, level 5 shows the banners,
        // while levels 4 and 6 do not.
        val isReachUpgrade = value.newLevel == miningLimitLevel
        if (!isReachUpgrade) {
            return
        }
        // If the collecting scope is cancelled during this wait, the banners are never shown.
        delay(1_000L)
        fragment.mBinding?.entranceBinding?.bannerView?.tryShowBanners()
    }
}
