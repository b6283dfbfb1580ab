package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 心情信息
 */
class MomentState : JsonBean() {

  var is_read: Boolean? = null
  var state_bg: String? = null
  /**
   * Unlike is_read and state_bg, these start as empty or zero, not null.
   */
  var id: String? = ""//id
  var name: String? = ""//文字
  var icon: String? = ""//图片
  var color: String? = ""//颜色
  var level: Int? = 0//等级
  var expired_at: Long? = 0//超时时间
  var created_at: Long? = 0//添加时间
  var read_icon: String? = ""//已读图片
  var unread_icon: String? = ""//未读图片
}
