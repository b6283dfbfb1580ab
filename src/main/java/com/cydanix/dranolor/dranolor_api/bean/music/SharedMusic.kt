/*
 * Pairs an optional SongInfo with an optional SongListInfo and a non-null isCheck flag that starts
 * false.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.alrivio.core.common.bean.JsonBean

class SharedMusic : JsonBean() {
    var song_info :SongInfo?=null
    var song_menu_info :SongListInfo?=null
    var isCheck = false
}
