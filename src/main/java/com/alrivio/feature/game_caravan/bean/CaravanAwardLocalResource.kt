/*
 * Holds resource ids and a display name used to show one award's camel and cat.
 */
package com.alrivio.feature.game_caravan.bean

import res.GuideTask
import com.alrivio.core.common.bean.JsonBean

class CaravanAwardLocalResource:JsonBean() {
    var camel_walk_lottie:Int? = null //骆驼跑的素材
    var camel_daiji_lottie:Int? = null //骆驼呆的素材
    /**
     * Unlike the camel fields, the cat fields start from GuideTask defaults.
     */
    var cat_walk_lottie:Int? = GuideTask.catWalkLottie//猫跑的素材
    var cat_daiji_lottie:Int = GuideTask.catDaijiLottie//猫呆的素材
    var camel_icon:Int? = null//图标
    var camel_name:String? = null //名字
}
