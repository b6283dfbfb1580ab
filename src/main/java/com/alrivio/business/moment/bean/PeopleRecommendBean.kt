/*
 * Carries one page of recommended people with paging flags; list is null when absent and page
 * starts at 0.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class PeopleRecommendBean(
        var list: List<PRItemBean>? = null,
        var has_more: Boolean = false,
        var isRefresh: Boolean = false,
        var pageType: Int? = null,
        var page: Int = 0) : JsonBean()
