/*
 * Holds a private video's status, address, size and cover image for checking access.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

/**
 * 隐私视频验证对象
 */
class VideoAuth : JsonBean(), Serializable {

  var status: String? = null
  var url: String? = null
  var width: Int = 0
  var height: Int = 0
  var image_url: String? = null
  /**
   * Exposed to Java as a plain public field, without a getter or setter.
   */
  @JvmField
  var song_original_id: String? = null

  /**
   * The text leaves out song_original_id.
   */
  override fun toString(): String {
    return "VideoAuth [status=" + status + ",url=" + url + ",width=" + width + ",height=" + height + ",image_url=" + image_url + "]"
  }
}
