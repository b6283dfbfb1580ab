/*
 * A Gson wrapper for the check-in entries; signList stays null when sign_list is absent.
 */
package com.velneto.check_in.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class DailyCheckInResponseBean : JsonBean() {
    @SerializedName("sign_list")
    var signList: MutableList<DailyCheckInBean>? = null
}
