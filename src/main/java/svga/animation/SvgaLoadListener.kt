/*
 * Receives the parsed SVGA video on success, or a load failure.
 */
package svga.animation

import com.opensource.svgaplayer.SVGAVideoEntity

interface SvgaLoadListener {
    fun onComplete(videoItem: SVGAVideoEntity)
    fun onError()
}
