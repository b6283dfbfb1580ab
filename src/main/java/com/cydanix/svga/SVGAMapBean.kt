/*
 * Carries the settings and runtime state for one SVGA animation: where it loads from (an asset
 * name or a URL path), how it plays after loading, the view it plays in and its parse callback. It
 * holds data only; whatever drives playback reads and updates these fields, including state and
 * hasNotifyFinish.
 */
package com.cydanix.svga

import androidx.annotation.Keep
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.utils.SVGARange

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
class SVGAMapBean {
    var type: Int = 1
    var assetName: String = ""
    var urlPath: String? = null

    var stepFrameAutoPlay: Boolean = true       // 是否需要加载后播放
    var reverse: Boolean = false                // 是否需要反向播放

    var stepToFrame: Int = 0                    // 加载完成跳转到指定帧

    var lastFrame: Int = 0                      // 是否要停在指定帧
    var range: SVGARange? = null                // 是否要循环区间播放
    var state: State = State.IDLE               // 动画当前播放状态

    var imageView: SVGAImageView? = null

    var hasNotifyFinish = false                  // 正向播放通知完成 / 反向播放通知完成

    var parseCallback: SVGAParser.ParseCompletion? = null
}
