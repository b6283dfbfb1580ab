/*
 * Holds one comment with its emoji image, text, meta and author; every field is nullable and
 * defaults to null.
 */
package com.alrivio.feature.moment.common.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
data class DynamicCommentBean(
    //  评论id
    var id: String?=null,
    // 表情图片
    var emoji_like_url: String?=null,
    // 文本内容
    var content: String?=null,
    var meta: String?=null,
    // 动态发表人
    var member: DynamicMember?=null

) : JsonBean()
