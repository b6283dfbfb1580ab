/*
 * Carries a match outcome: message type, a nested room id and mode, a member list or a single
 * member, and source tags. Every field is nullable and starts null.
 */
package com.velneto.voice.match.findcp.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member

/**
 * 匹配结果
 */
class FindCpMatchResult : JsonBean() {
  var msgType: String? = null
  var room: CpRoom? = null
  var members: List<DranoLorMember>? = null
  var member: Member? = null
  var scene_type: String? = null
  var event_source: String? = null
  var unique_id: Int? = null

  class CpRoom : JsonBean() {
    var room_id: Int? = null
    var mode: Int? = null
  }
}
