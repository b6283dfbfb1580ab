/*
 * Holds a topic's title, description, image and id as nullable strings, with a type that defaults
 * to 1.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 话题
 */
class MomentTheme : JsonBean() {
    companion object {
        private const val serialVersionUID = 1L
    }

    var title: String? = null//话题标签
    var desc: String? = null//话题描述
    var img: String? = null//话题图片
    var id: String? = null//话题id
    var type: Int = 1
    var imgRes: Int = 0

}
