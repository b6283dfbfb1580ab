/*
 * Stores gatekeepers per app id; getGateKeepers gives null for an app never stored.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeepersByApp[appId]?.map { it.value }
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // A new map is built and then swapped in whole, and a later duplicate name overwrites an
        // earlier one.
        val gateKeepersMap = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            gateKeepersMap[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId] = gateKeepersMap
    }
}
