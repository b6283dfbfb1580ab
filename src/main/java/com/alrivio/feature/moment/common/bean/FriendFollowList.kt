/*
 * One page of FriendFollow rows plus a nullable has_more flag.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

data class FriendFollowList(
     var has_more: Boolean?,
     var list: List<FriendFollow>?,

):JsonBean()
