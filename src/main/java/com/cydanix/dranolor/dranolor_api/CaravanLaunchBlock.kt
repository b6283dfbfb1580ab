package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts observing game caravan updates for [PublicLiveFragment]. */
class CaravanLaunchBlock(private val fragment: PublicLiveFragment) {
    /** Launches the caravan info collection in the given scope. */
    operator fun invoke(scope: CoroutineScope) {
        // This returns at once; the Job is not kept, so only cancelling the scope stops the
        // collection.
        scope.launch {
            CaravanCollectionBlock(fragment)()
        }
    }
}
