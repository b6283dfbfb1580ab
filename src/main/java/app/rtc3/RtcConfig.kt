/*
 * Holds the RTC settings: encoder config, capture and preprocessing switches, a lazily invoked
 * beauty-processor factory, audio bitrate and two L3 flags.
 */
package app.rtc3

import camera.FrameProcessor
import com.alrivio.core.rtc.config.VideoEncoderConfig

data class RtcConfig(
    val videoEncoderConfig: VideoEncoderConfig = VideoEncoderConfig(),
    /*自定义摄像头*/
    val enableCustomVideoCapture: Boolean = false,
    /*预处理模式*/
    val enablePreProcessor: Boolean = true,
    /*美颜处理*/
    val beautyProcessor: () -> FrameProcessor? = { null },
    /*音频码率，默认64*/
    var auadio_bitrate: Int = 64,
    var enableL3: Boolean = false,
    var enableL3All: Boolean = false
)
