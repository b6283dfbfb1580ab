package svga.animation

import android.content.Context
import android.view.ViewGroup
import app.common2.AppState
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Builds one-shot SVGA views from assets (the moment double-tap heart): the view plays the asset
 * once as soon as it is parsed and takes itself off its parent when the animation ends.
 */
class SvgaLoader private constructor(private val context: Context) {

    /** A view that plays [assetName] once; the caller places it. */
    fun load(assetName: String): SVGAImageView? = createView(assetName)

    fun createView(assetName: String): SVGAImageView? {
        val view = SVGAImageView(context)
        view.loops = 1
        view.clearsAfterStop = true
        view.callback = object : SVGACallback {
            override fun onPause() {}

            override fun onFinished() {
                (view.parent as? ViewGroup)?.removeView(view)
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }
        SVGAParser(context).decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setVideoItem(videoItem)
                view.startAnimation()
            }

            override fun onError() {
                (view.parent as? ViewGroup)?.removeView(view)
            }
        })
        return view
    }

    companion object {
        private var loader: SvgaLoader? = null

        /** Null until the app's context is known. */
        val instance: SvgaLoader?
            get() {
                val current = loader
                if (current != null) return current
                val context = runCatching { AppState.context }.getOrNull() ?: return null
                return SvgaLoader(context.applicationContext ?: context).also { loader = it }
            }
    }
}
