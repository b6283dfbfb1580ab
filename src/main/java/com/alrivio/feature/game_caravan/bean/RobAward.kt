/*
 * Mutable JSON bean for a rob award, with numbers defaulting to 0 and id to null.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class RobAward : JsonBean() {
    var family_asset = 0;
    var family_coin = 0;
    var redpacket_num = 0;
    var id: String? = null
}
