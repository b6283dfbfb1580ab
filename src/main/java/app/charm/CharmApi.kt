/*
 * Retrofit interface with one suspending GET call that fetches the charm configuration, which may
 * be null; getApi builds an instance through NetworkManager.
 */
package app.charm

import retrofit2.http.GET
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueData

interface CharmApi {

    companion object {
        fun getApi(): CharmApi {
            return NetworkManager.createService(CharmApi::class.java)
        }
    }

    @GET("/member-asset/v6/charm_config")
    @RuntimeMethodMarker
    suspend fun getCharmConfig(): CharmValueData?
}
