/*
 * Describes a comment's author: id, avatar URL and nickname, each nullable with no default.
 */
package com.alrivio.feature.moment.common.bean

import androidx.annotation.Keep

@Keep
data class DynamicMember(
// 发表人id
    var id: String?,
// 头像
    var avatar_url: String?,
// 名称
    var nickname: String?,

)
