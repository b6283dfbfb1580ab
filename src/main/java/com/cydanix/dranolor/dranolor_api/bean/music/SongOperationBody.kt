/*
 * Holds nullable Int fields and an ArrayList of Int song ids, all null initially.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.alrivio.core.common.bean.JsonBean

class SongOperationBody : JsonBean() {
    var category_id:Int?=null
    var ope:Int?=null
    var room_id:Int?=null
    var song_id:ArrayList<Int>?=null
}
