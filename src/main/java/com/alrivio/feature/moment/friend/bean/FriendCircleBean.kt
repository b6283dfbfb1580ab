/*
 * Wraps a nullable, mutable list of Member objects, null until assigned.
 */
package com.alrivio.feature.moment.friend.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class FriendCircleBean : JsonBean() {

    var member_list: java.util.ArrayList<Member>? = null


}
