package com.velneto.check_in.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class DailyCheckInResponseBean : JsonBean() {
    /**
     * Null when the key is absent; the dialog then fills no cards and shows the signed-in button.
     */
    @c_2("sign_list")
    var signList: MutableList<DailyCheckInBean>? = null
}
