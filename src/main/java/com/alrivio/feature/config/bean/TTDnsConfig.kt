/*
 * Holds the DNS settings parsed from JSON: an on switch, a server list, a timeout, an inner-IP
 * check switch and a logging whitelist with its flag.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * ttbive dns setting
 */
class TTDnsConfig :JsonBean(){
    @SerializedName("switch")
    var switch: Boolean? = true

    @SerializedName("dnsServerList")
    var dnsServerList: List<TTDnsServer>? = null

    @SerializedName("dnsTimeout")
    var dnsTimeout: Long? = 1000

    /**
     * Copied from switch when the object is created, before Gson fills the fields. It is therefore
     * true when its own key is missing, whatever the JSON gives for switch.
     */
    @SerializedName("switch_check_inner_ip")
    var switchCheckInnerIp: Boolean? = switch

    @SerializedName("log_ip_white_list")
    var logIpWhiteList: List<String> = emptyList()

    @SerializedName("log_enable")
    var logEnable: Boolean = false
}
