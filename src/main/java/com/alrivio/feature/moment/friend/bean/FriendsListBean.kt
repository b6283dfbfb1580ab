/*
 * Pairs one recommender Member with a nullable list of Members; both fields stay null until
 * assigned.
 */
package com.alrivio.feature.moment.friend.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

import java.util.ArrayList

class FriendsListBean : JsonBean() {


    var recommender: Member? = null
    //朋友列表
    var common_friends: ArrayList<Member>? = null


}
