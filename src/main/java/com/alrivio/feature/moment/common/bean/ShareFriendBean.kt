/*
 * Holds a sharer's avatar, nickname, share code and invite address, all nullable strings that
 * start as null.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 分享者资料实体类
 */
class ShareFriendBean : JsonBean() {

  var avatar_url: String? = null//用户头像
  var nickname: String? = null//用户昵称
  var code: String? = null//分享码
  var invite_url: String? = null//分享地址

}
