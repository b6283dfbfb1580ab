/*
 * Holds match counters and a cost as integers that default to zero.
 */
package com.velneto.voice.match.findcp.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 语聊匹配CP
 */
class FindCpMatchInfo : JsonBean() {
  var free_used_times = 0
  var free_total_times = 0
  var total_times = 0
  var match_times = 0
  var pay_cost = 0
}
