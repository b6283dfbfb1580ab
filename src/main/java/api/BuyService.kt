package api

import Et.c_2
import Et.e_2
import Et.o_2
import app.annotation.RuntimeMethodMarker

/**
 * Buying a mining gift pack with coins (the old first-recharge dialog's buy button). The path sits
 * beside gartevia.GarteViaApi's "/products/v6/mining_gift_pack/..." calls; no file names it, so it
 * is a judgement.
 */
interface BuyService {
    @e_2
    @o_2("/products/v6/mining_gift_pack/buy")
    @RuntimeMethodMarker
    suspend fun buyGiftPackage(@c_2("gift_pack_level") level: String?): Any?
}
