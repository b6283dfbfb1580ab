package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

class MomentPhoto: JsonBean() {
    @c_2("id")
    var id : String? = null
        /**
         * Callers can read id but cannot reassign it.
         */
        private set
    var status : Int = 0
    var url : String? = null

    override fun toString(): String {
        return "Photo [status=$status, url=$url, id=$id]"
    }
}
