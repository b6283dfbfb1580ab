package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * The video encoder settings the server sends for an RTC stream; VideoEncoderConfig.from copies
 * them. Every value starts as null, which VideoEncoderConfig turns into 0.
 */
class RtcServerBean : JsonBean() {
    var bitrate: Int? = null
    var frame_rate: Int? = null
    var width: Int? = null
    var height: Int? = null
}
