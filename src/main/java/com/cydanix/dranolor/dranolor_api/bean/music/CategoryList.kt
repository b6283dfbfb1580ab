/*
 * Wraps a nullable list of SongListInfo entries, which is null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.alrivio.core.common.bean.JsonBean

class CategoryList : JsonBean() {
    var list: List<SongListInfo>? = null
}
