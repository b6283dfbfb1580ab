/*
 * Carries a list of recommended moments, with the recommending friends' names and count, a status,
 * a has-more flag and two friend-posting flags.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 推荐的动态数据
 */
class RecommendMoment : JsonBean() {
  var friends_nickname:List<String>? = null//推荐昵称
  var friend_nums:Int? = 0//推荐人数
  var status:Int = 0
  var has_more:Boolean? = false
  var moment_list:List<Moment>? = null//推荐的动态列表
  var all_friends_pushed:Boolean? = false//所有好友是否都推送了
  var friends_pulished:Boolean? = false//好友是否发布过动态
}
