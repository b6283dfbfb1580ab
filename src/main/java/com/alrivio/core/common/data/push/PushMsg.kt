/*
 * Builds a push message from a JSON string by copying the keys it recognises into mutable fields,
 * then offers helpers that read those fields. The constructor runs fromJson once, and each key
 * goes through lookupValueWithKey, where a when block picks the target field and ignores unknown
 * keys. The helpers read the fields only after construction, so they see just what the payload
 * supplied.
 */
package com.alrivio.core.common.data.push

import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean
import org.json.JSONObject
import text.NumberParser

class PushMsg(private val jsonStr: String? = null) : JsonBean() {
  /**
   * Push message whose fields are filled key by key from a JSON payload.
   */

  var top: Boolean = false
  var desc: String? = null
  var type: String? = null
  var title: String? = null
  var logourl: String? = null
  var content: String? = null
  var intentType: String? = null
  var notify_id: String? = null

  var push_type: String? = null

  init {
    fromJson(jsonStr)
  }

  private fun fromJson(jsonStr: String?) {
    if (isNullish(jsonStr)) return
    // Malformed text makes this constructor throw, and only the per-key step is wrapped, so that
    // exception escapes the PushMsg constructor.
    val jobj: JSONObject = JSONObject(jsonStr!!)

    for (key in jobj.keys()) {
      // Each key is guarded on its own, so one failing key does not stop the remaining keys from
      // being read.
      try {
        lookupValueWithKey(jobj, key)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * The default is the current millisecond count modulo 1000, which falls between 0 and 999. A
   * notify_id of "42" gives 42, while a nullish or unparsable value falls back to the default.
   */
  fun getNotifyIdWithId(defValue: Int = (System.currentTimeMillis() % 1000).toInt()) =
    toInt(notify_id, defValue)

  private fun lookupValueWithKey(obj: JSONObject?, key: String?) {
    if (obj == null || isNullish(key)) return

    try {
      val strVal: String = obj.optString(key!!)
      val longVal: Long = obj.optLong(key)
      val boolVal: Boolean = obj.optBoolean(key)

      when (key) {
        KEY_TOP -> top = boolVal
        KEY_DESC -> desc = strVal
        KEY_TYPE-> type = strVal
        KEY_TITLE-> title = strVal
        KEY_LOGO-> logourl = strVal
        KEY_CONTENT-> content = strVal
        KEY_INTENT_TYPE -> intentType = strVal
        KEY_NOTIFY_ID-> notify_id = strVal

      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * True only when intentType is set and equal to the argument, for example intentType "msg_list"
   * checked against "msg_list".
   */
  fun checkMsgType(type: String?) = !isNullish(intentType) && intentType == type

  companion object {
    fun getConversationJump(): String {
      return MSG_CONVERESATIN_JUMP
    }

    fun notificationMsgType(): String {
      return MSG_TYPE
    }

    private val KEY_TOP = "top"

    private val KEY_DESC = "desc"

    private val KEY_TYPE = "type"

    private val KEY_TITLE = "title"
    private val KEY_LOGO = "logourl"
    private val KEY_CONTENT = "content"
    private val KEY_INTENT_TYPE = "intentType"
    private val KEY_NOTIFY_ID = "notify_id"

    val MSG_TYPE = "msg_conversation"

    private val PAIRING_SUCCESS_JUMP = "pairing_success"
    private val SWIPE_CARD = "swipe_card"
    private val HOME_PAGE_JUMP = "home_page"
    private val LIVE_VIDEO_JUMP = "live_video" //直播页

    private val MSG_LIST_JUMP = "msg_list" //消息列表
    private val MSG_CONVERESATIN_JUMP = "msg_conversation" //聊天会话

    private val MINE_INFO_JUMP = "mine_info" //我的信息页
  }

  fun toInt(str: String?, def: Int = 0): Int {
    if (isNullish(str)) return def
    var r: Int = def
    try {
      r = NumberParser.toIntOrNull(str ?: return def) ?: def
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return r
  }
}
