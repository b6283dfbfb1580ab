/*
 * Tracks one video's address, thumbnail and music id, its progress starting at 0, and whether it
 * is playing now.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

class VideoInfo : JsonBean(), Serializable {

  var videoUrl:String? = null
  var videoThumb:String? = null
  var musicId:String? = null
  var videoProgress:Int = 0
  //是否正在播放
  var isPlaying:Boolean = false

  companion object {
    private const val serialVersionUID = 1L
  }
}
