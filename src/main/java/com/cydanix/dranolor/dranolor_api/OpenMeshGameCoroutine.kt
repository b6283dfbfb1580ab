/*
 * Starts the mesh game lookup for the room inside the supplied scope via launchHttp; run returns
 * without waiting for it.
 */
package com.cydanix.dranolor.dranolor_api

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.launchHttp
import kotlinx.coroutines.CoroutineScope

class OpenMeshGameCoroutine(private val room: DranoLorRoom, private val fragment: PublicLiveFragment) {
    fun run(scope: CoroutineScope) {
        scope.launchHttp {
            val findMeshGameCoroutine = FindMeshGameCoroutine(room, fragment)
            findMeshGameCoroutine.run()
        }
    }
}
