/*
 * Wraps a response's emoticon list, which stays null until it is filled.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class ApiEmotionList : JsonBean() {

    var emoticons: List<ApiEmojiBean>?=null
}
