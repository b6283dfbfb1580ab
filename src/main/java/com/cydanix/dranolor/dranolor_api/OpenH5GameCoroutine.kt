/*
 * Launches the room's game lookup for the given type in the caller's scope through launchHttp, so
 * run itself doesn't suspend; the fragment receives the outcome.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.launchHttp
import kotlinx.coroutines.CoroutineScope

class OpenH5GameCoroutine(private val room: DranoLorRoom, private val fragment: PublicLiveFragment, private val gameType: Int) {
    fun run(scope: CoroutineScope) {
        scope.launchHttp {
            val coroutine = FindH5GameCoroutine(room, fragment, gameType)
            coroutine.run()
        }
    }
}
