/*
 * Gift-send payload for the angel effect: two avatar URLs and a default audio path.
 */
package com.alrivio.business.gift.common.bean

import com.alrivio.core.common.data.gift.GiftSend

class EffectAngelBean : GiftSend() {
    var memberAvatarUrl: String? = null
    var targetAvatarUrl: String? = null
    var audioFilePath: String? = "/guard_angel.mp3"

}
