/*
 * Holds one sub tag group of a live category with its IdAndName options;
 * PublicLiveCategoryBean.copy calls copy() on each group.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveSubTagBean : JsonBean() {

    var show_name: String? = null
    var e_type: String? = null
    var multi_num: Int? = null

    var tags: List<IdAndName>? = null

    fun copy(): PublicLiveSubTagBean {
        return PublicLiveSubTagBean().also { target ->
            target.show_name = show_name
            target.e_type = e_type
            target.multi_num = multi_num
            // A new list holding the same IdAndName objects; null becomes an empty list.
            target.tags = tags?.map { item -> item } ?: ArrayList()
        }
    }
}
