/*
 * Holds a user's emoticon, plus online status and relation integers that default to 0.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 用户关系
 */
class UserExt : JsonBean() {
  var emoticon: Emoticon? = null//表情
  var status: Int? = 0//在线状态
  var relation: Int? = 0//关注关系
}
