package com.cydanix.feature.common.bean.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

/**
 * @Description : 朋友推荐返回数据
 */
@Keep
data class FriendRecommendData(var member: Member? = null,
                               var target: Member? = null,
                               var recommender: Member? = null,
                               var common_friend: ArrayList<Member>? = null,
                               var make_friend_user_data: ArgeeRecommendData? = null
) : JsonBean()
