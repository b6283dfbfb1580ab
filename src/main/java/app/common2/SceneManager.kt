/*
 * Keeps one shared map from scene names to on/off flags that pages set, query and remove. A scene
 * that was never set, was set to false, or was removed counts as not in scene.
 */
package app.common2

import core.common.ServiceLocator

// 按场景名记录状态，供不同页面设置和查询
object SceneManager {
    private val logTag = "SceneManager"
    val sceneStatus = HashMap<String, Boolean>()

    fun setSceneStatus(scene: String, status: Boolean) {
        sceneStatus[scene] = status
        ServiceLocator.logger.info(logTag, "change :: scene:$scene,status:$status")
    }

    fun isInScene(scene: String): Boolean {
        return sceneStatus[scene] == true
    }

    /**
     * Checks every name without stopping at the first match, then logs once. An empty argument
     * list gives false.
     */
    fun isAnyInScene(vararg scene: String): Boolean {
        var result = false
        scene.forEach {
            if (isInScene(it)) {
                result = true
            }
        }
        ServiceLocator.logger.info(logTag, "inScenes :: $scene, return result:$result")
        return result
    }

    fun removeScene(scene: String) {
        sceneStatus.remove(scene)
        ServiceLocator.logger.info(logTag, "remove :: $scene")
    }

}
