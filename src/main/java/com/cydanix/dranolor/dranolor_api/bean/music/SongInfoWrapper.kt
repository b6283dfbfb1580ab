/*
 * Wraps a nullable read-only List of SongInfo, unlike the ArrayList in CategorySongList.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.alrivio.core.common.bean.JsonBean

class SongInfoWrapper : JsonBean() {
    var list: List<SongInfo>? = null
}
