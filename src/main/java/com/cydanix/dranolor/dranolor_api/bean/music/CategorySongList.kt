/*
 * Wraps a nullable ArrayList of SongInfo; the ArrayList type keeps the list mutable.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.alrivio.core.common.bean.JsonBean

class CategorySongList : JsonBean() {
    var list:ArrayList<SongInfo>?=null
}
