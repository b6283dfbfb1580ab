/*
 * Plays an SVGA animation from the assets directory into an SVGAImageView. play sets the loop
 * count, creates one shared SVGAParser the first time it is needed, and starts an asynchronous
 * decode. On success, ParseListener attaches the decoded entity to the view, reports the result,
 * and installs FinishCallback so that the end of playback is also reported. On failure, only
 * onResult(false) is reported.
 */
package app.animation

import android.content.Context
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA动画加载器
 */
object SvgaLoader {

    /**
     * Built from the context of the first play call and reused after that, so contexts passed to
     * later calls are ignored.
     */
    private var parser: SVGAParser? = null

    interface PlayCallback {
        fun onResult(isSuccess: Boolean)
        fun onFinished(isSuccess: Boolean)
    }

    /**
     *
     * @param svgaRes           资源名, assets 目录下
     * @param animationView     [SVGAImageView]
     * @param loopCount         循环播放次数
     * @param callback          [PlayCallback]
     */
    fun play(
        context: Context?,
        svgaRes: String,
        animationView: SVGAImageView?,
        loopCount: Int?,
        callback: PlayCallback?
    ) {

        // A null loopCount becomes 1. With a null view nothing is set here, but decoding still
        // runs and the callback still gets its result.
        animationView?.loops = loopCount ?: 1

        if (parser == null) {
            parser = SVGAParser(context)
        }

        parser?.decodeFromAssets(svgaRes, ParseListener(animationView, callback))
    }

    class ParseListener(private val view: SVGAImageView?, private val callback: PlayCallback?) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {

            view?.videoItem = videoItem
            view?.stepToFrame(0, true)

            // onResult(true) fires before FinishCallback is attached.
            callback?.onResult(true)

            view?.callback = FinishCallback(callback)
        }

        override fun onError() {
            // The finish callback is never installed on this path, so onFinished is not called
            // after a decode error.
            callback?.onResult(false)
        }

        class FinishCallback(private val callback: PlayCallback?) : SVGACallback {

            override fun onFinished() {
                // Always reports true; pause, repeat and step events are ignored.
                callback?.onFinished(true)
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {

            }

        }
    }
}
