/*
 * Keeps a map of start times keyed by scene, plus scene-marking and duration entry points.
 */
package app.util

object AppTimeRecorder {

    private val recorderTag = "AppTimeRecorder"

    private var startTimes = HashMap<String, Long>()

    fun measureDuration(fromScene: String, endAt: String): Long {
        return 0L
    }

    fun markScene(scene: String) {
    }
}
