package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * @Desc:我的关注、好友、粉丝数量的数据bean
 */
data class FriendFollowBean (
    /** 我关注的人 */
    @SerializedName("followCount")
    var followCount: Int = 0,
    /** 关注我的人 */
    @SerializedName("followedCount")
    var followedCount: Int = 0,

    /** 好友数量 */
    @SerializedName("mutual_count")
    var friendCount: Int = 0,

    /** 亲密关系 */
    @SerializedName("intimacy_count")
    var intimacyCount: Int = 0,
    /** 伙伴申请数量*/
    @SerializedName("playmate_apply_count")
    var playmateApplyCount: Int = 0,
    /** 收到伙伴申请数量*/
    @SerializedName("playmate_receive_apply_count")
    var playmateReceiveApplyCount: Int = 0,
    ) : JsonBean()
