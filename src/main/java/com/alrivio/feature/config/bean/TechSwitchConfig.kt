/*
 * Carries two version numbers parsed from JSON: the AES version and the network cache version.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class TechSwitchConfig : JsonBean() {

    //aes版本，默认为v2
    @SerializedName("aes_version")
    val aesVersion = 2

    //网络缓存版本，默认为1
    @SerializedName("net_cache_version")
    val netCacheVersion = 1

}
