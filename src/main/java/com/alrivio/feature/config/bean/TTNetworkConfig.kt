/*
 * Wraps the DNS settings under the ttDnsConfig key. The field stays null when that key is absent.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class TTNetworkConfig: JsonBean() {

    @SerializedName("ttDnsConfig")
    var ttDnsConfig: TTDnsConfig? = null
}
