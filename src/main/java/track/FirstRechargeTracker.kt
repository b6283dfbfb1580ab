package track

import analytics.Analytics
import com.cydanix.feature.common.bean.bean.GarteViaBean

/** Events of the first-recharge dialog, on the "/first_recharge/" paths GarteVia3Dialog reports under. */
object FirstRechargeTracker {

    /** The pack is bought through the H5 cashier instead of the store. */
    fun trackBuyByH5(bean: GarteViaBean?) {
        Analytics.getTracker().track("/first_recharge/buy_by_h5/") {
            put("gift_pack_level", bean?.gift_pack_level ?: "")
            put("product_id", bean?.ad_id ?: "")
        }
    }
}
