/*
 * Holds mutable video encoder settings. The companion builds one from a possibly null
 * RtcServerBean, and from simply calls the fromServerBean extension to do it.
 */
package com.alrivio.core.rtc.config

import androidx.annotation.Keep

import com.alrivio.core.common.data.member.RtcServerBean

@Keep
data class VideoEncoderConfig(
    var bitrate: Int = 0,
    var frame_rate: Int = 0,// 帧率
    var width: Int = 0,// 宽度
    var height: Int = 0,// 高度
    /***
     * 是否启用H265编码
     */
    var enableH265: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun from(bean: RtcServerBean?): VideoEncoderConfig {
            return bean.fromServerBean()
        }
        
        /**
         * A null receiver gives zero for every field. enableH265 is never read from the bean, so
         * it keeps its default of false.
         */
        fun RtcServerBean?.fromServerBean(): VideoEncoderConfig {
            return VideoEncoderConfig(
                bitrate = this?.bitrate ?: 0,
                frame_rate = this?.frame_rate ?: 0,
                width = this?.width ?: 0,
                height = this?.height ?: 0,
            )
        }
    }
}
