/*
 * Callback that gets one VideoFrame per call; as a fun interface it can be a lambda.
 */
package video.frame

fun interface FrameListener {

    fun onFrame(frame: VideoFrame)
}
