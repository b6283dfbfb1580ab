/*
 * Playback events that SvgaAnimator forwards per bean: pause with its last frame, finish, and
 * repeat.
 */
package svga.animation

interface SvgaEventListener {
    fun onPaused(lastFrame:Int)
    fun onFinished()
    fun onRepeated()
}
