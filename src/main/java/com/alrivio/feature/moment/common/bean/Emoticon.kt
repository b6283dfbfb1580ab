/*
 * Carries an emoji update timestamp and an unread count, both null until set.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 未读消息数
 */
class Emoticon : JsonBean() {

    /**
     * 表情更新时间戳 
     */
    var emoji_update_at: Long? = null
    var unread_count: Int? = null
}
