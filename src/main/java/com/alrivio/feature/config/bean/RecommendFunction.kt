/*
 * Four JSON switches, each starting false; because they are Boolean?, an explicit JSON null stores
 * null, so readers must handle three states.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class RecommendFunction : JsonBean() {

    @SerializedName("a_scroll")
    var a_scroll: Boolean? = false

    @SerializedName("b_popup")
    var b_popup: Boolean? = false

    @SerializedName("c_popup")
    var c_popup: Boolean? = false

    @SerializedName("d_popup")
    var d_popup: Boolean? = false

}
