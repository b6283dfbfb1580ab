/*
 * Stores the current time per scene number until that scene is cleared.
 */
package app.dranolor.floatview

import app.date.TimeUtils

object SceneTimeRecorder {

    private val sceneTimes = HashMap<Int, Long?>()

    fun recordScene(scene: Int) {
        sceneTimes[scene] = TimeUtils.currentTime()
    }

    fun clearScene(scene: Int) {
        sceneTimes.remove(scene)
    }
}
