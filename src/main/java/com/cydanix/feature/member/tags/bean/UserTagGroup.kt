/*
 * Groups a list of tags under one tag type, with its name, title color and maxSelectCount.
 */
package com.cydanix.feature.member.tags.bean

import androidx.annotation.Keep

@Keep
data class UserTagGroup(
    var maxSelectCount: Int?,
    var tag_type_id: Int?,
    var tag_type_name: String?,
    var tags: List<UserTag>?,
    var title_color: String?,
)
