/*
 * Describes one DNS server entry with a type and a server string.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * Has no default values, and both fields are nullable, so absent keys leave them null.
 */
class TTDnsServer(
    @SerializedName("type")
    var type: String?,

    @SerializedName("server")
    var server: String?
): JsonBean()
