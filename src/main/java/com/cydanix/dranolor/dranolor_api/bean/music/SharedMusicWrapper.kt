/*
 * Wraps a nullable list of SharedMusic items, which is null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.alrivio.core.common.bean.JsonBean

class SharedMusicWrapper : JsonBean() {
    var list :List<SharedMusic>?=null
}
