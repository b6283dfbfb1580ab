/*
 * Describes one family task from JSON: its scene and ids, texts, progress, award amounts and an
 * integer status code. isSceneSupport passes the task's scene string to SceneRouter.isFamilyScene
 * to decide whether that scene is a family scene.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import family.scene.SceneRouter

/**
 * 家族任务
 */
class FamilyTask : JsonBean() {
    var scene: String? = null
    var scene_id: String? = null
    var task_id: Int? = null
    var task_name: String? = null
    var task_desc: String? = null
    //任务提示
    var task_tip: String? = null
    /**
     * Progress is cur_progress out of total_progress; both default to 0, so any ratio has to check
     * for zero first.
     */
    var total_progress: Int? = 0
    var cur_progress: Int? = 0
    var award_family_coin: Int? = 0
    var award_activeness: Int? = 0
    var award_mine_gold: Int? = 0
    var award_diamond: Int? = 0
    var award_coin: Int? = 0
    var award_redpacket: Int? = 0
    var award_equip_quality: Int? = 0
    var award_equip_num: Int? = 0
    var status: Int? = 0

    /**
     * 收入模块的描述
     * */
    var today_income_desc : String ? = null

    /**
     * Has no backing field, so it is worked out again on each read, and a null scene goes to
     * SceneRouter unchanged.
     */
    val isSceneSupport: Boolean
        get() = SceneRouter.isFamilyScene(scene)
}
