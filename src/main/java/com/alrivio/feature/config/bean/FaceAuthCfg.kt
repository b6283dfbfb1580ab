/*
 * Face-authentication settings parsed by Gson; @Keep stops code shrinking from removing or
 * renaming the class, and every string starts empty rather than null.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class FaceAuthCfg: JsonBean() {

    //协议名
    @SerializedName("agreement_name_ref") var agreementNameRef: String = ""

    //认证类型
    @SerializedName("type") var type: String = ""

    @SerializedName("agreement_txt") var agreement: String = ""

    /**
     * Stays 30 when the JSON omits it.
     */
    @SerializedName("auth_timeout") var authTimeout: Int = 30

    @SerializedName("agreement_name")
    var agreementName :String = ""

}
