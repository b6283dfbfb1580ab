/*
 * Holds three nullable integers for a room and a member, each left null until assigned.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class MomentRoom : JsonBean() {
  var in_room_id: Int? = null
  var live_mode: Int? = null
  var member_id: Int? = null
}
