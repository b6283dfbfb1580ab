package gartevia

import Et.c_2
import Et.e_2
import Et.f_2
import Et.o_2
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.feature.common.bean.bean.GarteViaResponseBean
import com.cydanix.feature.common.bean.bean.fr.GarteViaV2Bean

/**
 * Each method's path annotation holds the endpoint; the query functions can return null, while
 * receiveRedPacket returns a non-null Any.
 */
interface GarteViaApi {
    @f_2("/products/v6/first_list")
    @RuntimeMethodMarker
    suspend fun getGarteVia(): GarteViaResponseBean?

    @f_2("/products/v6/first_list_v2")
    @RuntimeMethodMarker
    suspend fun getGarteViaV2(): GarteViaV2Bean?

    @e_2
    @o_2("/products/v6/mining_gift_pack/receive_red_packet")
    @RuntimeMethodMarker
    suspend fun receiveRedPacket(@c_2("gift_pack_level") level: String?, @c_2("day") day: Int): Any

    companion object {
        /**
         * Asks NetworkManager for a service on every call and keeps no instance; callers that omit
         * the type get the FULL client.
         */
        fun createApi(type: NetworkManager.ClientType = NetworkManager.ClientType.FULL): GarteViaApi {
            return NetworkManager.createDefaultService(type, GarteViaApi::class.java)
        }
    }
}
