/*
 * Copies the resource type, stream protocol and URL from the optional extra info into a tracking
 * map.
 */
package com.alrivio.core.rtc.engine.zego

import com.alrivio.core.rtc.engine.zego.bean.ZegoPlayerStreamExtraInfo

class PlayerStreamTrack(private val extraInfoBean: ZegoPlayerStreamExtraInfo?) :
    (HashMap<String, String>) -> Unit {
    override fun invoke(track: HashMap<String, String>) {
        // A null bean or a null field is written as an empty string, so all three keys are always
        // present.
        extraInfoBean?.resourceType.orEmpty().let {
            track["resource_type"] = it
        }
        extraInfoBean?.streamProtocol.orEmpty().let {
            track["streamProtocol"] = it
        }
        extraInfoBean?.url.orEmpty().let {
            track["url"] = it
        }
    }
}
