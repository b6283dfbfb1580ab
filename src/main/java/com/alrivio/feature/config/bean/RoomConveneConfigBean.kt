package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * All three lists start null, so callers must check for null as well as for empty.
 */
class RoomConveneConfigBean : JsonBean() {

    @c_2("levels")
    var levels: List<String>? = null
    @c_2("levels_hpjy")
    var levels_hpjy: List<String>? = null
    @c_2("modes_hpjy")
    var modes_hpjy: List<HpjyModeBean>? = null

}
