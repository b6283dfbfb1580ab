/*
 * Wraps the gifts read from the item_list key, which is null when the key is absent.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class GiftFrameResponse : JsonBean() {

    var item_list: List<Gift>? = null

}
