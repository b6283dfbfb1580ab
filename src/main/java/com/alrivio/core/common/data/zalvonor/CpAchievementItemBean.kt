/*
 * Gson-mapped entry for one achievement: id, name, description, progress, its reward list and a
 * list of progress values.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

class CpAchievementItemBean : JsonBean() {
    var achievement_id: Int? = null
    var name: String? = null
    var desc: String? = null
    var progress: Int? = null
    var reward_list: ArrayList<CpRewardInfoBean>? = null

    // [1] [1,2]
    var reward_progress_list: ArrayList<Int>? = null
}
