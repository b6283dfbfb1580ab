package com.cydanix.dranolor.dranolor_api

/** Collects the caravan info flow for the current [PublicLiveFragment]. */
class CaravanCollectionBlock(private val fragment: PublicLiveFragment) {
    /** Binds caravan info emissions until the parent coroutine is cancelled. */
    suspend operator fun invoke() {
        // This suspends for as long as the flow keeps emitting, and a fresh collector is built on
        // each call.
        fragment.mGameCaravanViewModel.caravanInfo.collect(CaravanInfoCollector(fragment))
    }
}
