/*
 * Gift-send payload for the sweetheart effect: its own content field, a default audio path and a
 * super flag.
 */
package com.alrivio.business.gift.common.bean

import com.alrivio.core.common.data.gift.GiftSend

class EffectSweetheartBean : GiftSend() {
    override var content: String? = null
    var audioFilePath: String? = "/new_sweetheart2.mp3"
    var isSuper = false

}
