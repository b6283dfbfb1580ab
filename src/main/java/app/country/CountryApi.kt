/*
 * Declares a Retrofit service with one suspend POST call that loads the country configuration,
 * plus a factory that builds it through NetworkManager, defaulting to the FULL_FAST client type.
 */
package app.country

import retrofit2.http.POST
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.velneto.select.county.model.CountryListBean

interface CountryApi {
    @POST("/auth/v6/get_country_config")
    @RuntimeMethodMarker()
    suspend fun getCountryConfig(): CountryListBean?

    companion object {
        fun create(type: NetworkManager.ClientType=NetworkManager.ClientType.FULL_FAST): CountryApi {
            return NetworkManager.createDefaultService(type, CountryApi::class.java)
        }
    }
}
