/*
 * Callbacks a presenter uses to show loading, errors and fetched tag groups.
 */
package com.cydanix.feature.member.tags

import com.cydanix.feature.member.tags.bean.UserTagGroup

interface TagsView {
    fun setContentLoading(isLoading: Boolean)
    fun showMsg(msg: String)
    fun loadTags(tags: List<UserTagGroup>)
}
