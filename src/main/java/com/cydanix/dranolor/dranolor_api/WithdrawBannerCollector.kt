package com.cydanix.dranolor.dranolor_api

import app.event.WithdrawEvent
import kotlinx.coroutines.flow.FlowCollector

/** Tries to show the entrance banners whenever an event is emitted. */
class WithdrawBannerCollector(private val fragment: PublicLiveFragment) : FlowCollector<WithdrawEvent> {
    /** Asks the entrance banner view to show its banners. */
    override suspend fun emit(value: WithdrawEvent) {
        // Any missing link in the binding chain skips the call silently.
        fragment.mBinding?.entranceBinding?.bannerView?.tryShowBanners()
    }
}
