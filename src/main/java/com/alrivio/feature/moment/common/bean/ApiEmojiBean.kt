/*
 * Holds one emoticon entry; a null num counts as 0, so only num of 2 or more marks a long-press
 * emoji.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class ApiEmojiBean : JsonBean() {


    var emoticon_id: Int?=null

    var loopCount: Int?=null

    // 大于1 进入长按模式
    var num: Int?=null

    // 是否是 长按的表情
    fun isLongClickEmoji():Boolean{
        return (num ?: 0)>1
    }
}
