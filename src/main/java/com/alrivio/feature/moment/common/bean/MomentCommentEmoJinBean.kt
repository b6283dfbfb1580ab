/*
 * One emoji reaction on a comment: the like id, the emoji image URL and the member who reacted.
 */
package com.alrivio.feature.moment.common.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

@Keep
data class MomentCommentEmoJinBean(
    var like_id: String? = null,
    var emoji_like_url: String? = null,
    var member: Member? = null
) : JsonBean()
