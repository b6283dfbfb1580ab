/*
 * Describes one row of a follow list: the person, follow type and intimacy, plus an itemViewType
 * that lets a list tell normal rows (0) from a page-end row (1).
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

data class FriendFollow(

    var itemViewType:Int=0,
    //     头像 URL
    var avatar: String?=null,
     var follow_type: Int?=null,
//      用户 id
     var id: String?=null,
//      该关注 ID
     var member_id: Int?=null,
// 名称
     var name: String?=null,
// 亲密值
     var intimacy_score: Long?=null,
    var sex:Int = 0,
    var age:Int = 0,
    // 亲密度
    var intimacy_relation:Int = 0,
    var agent_level:Int = 0,// 经纪人等级
    ):JsonBean(){

    companion object {
        /**
         * 关注状态：我关注的人
         */
        const val FOLLOW_TYPE_MY_FOLLOW = 1

        /**
         * 关注状态：关注我的人
         */
        const val FOLLOW_TYPE_FOLLOWED_ME = 2

        /**
         * 关注状态：互相关注
         */
        const val FOLLOW_TYPE_FOLLOW_EACH = 3

        const val ITEM_VIEW_TYPE_NORMAL = 0

        const val ITEM_VIEW_TYPE_PAGE_END = 1
    }

    /**
     * With the default sex of 0 a row reads as male, and any nonzero value reads as female, so
     * exactly one of these two checks is true.
     */
    fun isMale():Boolean{
        return sex==0
    }
    fun isFemale():Boolean {
        return  sex!=0
    }
}
