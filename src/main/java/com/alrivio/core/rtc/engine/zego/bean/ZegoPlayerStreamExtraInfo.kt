/*
 * Plain holder for a player stream's error, URL, resource type and protocol strings.
 */
package com.alrivio.core.rtc.engine.zego.bean

import com.alrivio.core.common.bean.JsonBean

class ZegoPlayerStreamExtraInfo : JsonBean() {
    var err: String? = null
    var url: String? = null
    var resourceType: String? = null
    var streamProtocol: String? = null
}
