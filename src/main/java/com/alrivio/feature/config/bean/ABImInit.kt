package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class ABImInit : JsonBean(){

    /**
     * Nullable; callers decide whether null counts as on or off.
     */
    @c_2("use_work_thread")
    var use_work_thread : Boolean? = null

}
