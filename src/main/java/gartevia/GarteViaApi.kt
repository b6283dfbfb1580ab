/*
 * Defines the product first-list and red-packet endpoints and builds their Retrofit service
 * through NetworkManager. createApi is how the helper in this package obtains an instance.
 */
package gartevia

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.feature.common.bean.bean.GarteViaResponseBean
import com.cydanix.feature.common.bean.bean.fr.GarteViaV2Bean

interface GarteViaApi {
    @GET("/products/v6/first_list")
    @RuntimeMethodMarker
    suspend fun getGarteVia(): GarteViaResponseBean?

    @GET("/products/v6/first_list_v2")
    @RuntimeMethodMarker
    suspend fun getGarteViaV2(): GarteViaV2Bean?

    @FormUrlEncoded
    @POST("/products/v6/mining_gift_pack/receive_red_packet")
    @RuntimeMethodMarker
    suspend fun receiveRedPacket(@Field("gift_pack_level") level: String?, @Field("day") day: Int): Any

    companion object {
        /**
         * Each call asks NetworkManager for a service of the given client type, which defaults to
         * FULL.
         */
        fun createApi(type: NetworkManager.ClientType = NetworkManager.ClientType.FULL): GarteViaApi {
            return NetworkManager.createDefaultService(type, GarteViaApi::class.java)
        }
    }
}
