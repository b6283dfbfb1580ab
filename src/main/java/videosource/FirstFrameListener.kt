package videosource

/**
 * Receives the first captured frame's size as a width-to-height pair.
 */
interface FirstFrameListener {
    fun onFirstVideoFrame(size: Pair<Int, Int>)
}
