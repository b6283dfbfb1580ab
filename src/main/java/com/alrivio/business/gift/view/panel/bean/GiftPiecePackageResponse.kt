/*
 * Holds overlay gift entries and gift piece gifts, and each list is null when its key is absent.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class GiftPiecePackageResponse : JsonBean() {

    var overlay_gift_list :  List<OverlayGiftList>? = null

    var gift_pieces_list :  List<Gift>? = null

}
