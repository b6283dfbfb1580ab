/*
 * Groups one DomainItem for each kind of traffic: API, image, members, messages, sensors, web and
 * websocket.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class AppDomainConfig : JsonBean() {
    /**
     * These properties have no SerializedName, so each JSON key is the property name itself, and
     * renaming a property changes which key is read.
     */
    var api_domain_list: DomainItem? = null
    var img_res_domain_list: DomainItem? = null
    var members_res_domain_list: DomainItem? = null
    var messages_res_domain_list: DomainItem? = null
    var sensors_domain_list: DomainItem? = null
    var web_domain_list: DomainItem? = null
    var wss_domain_list: DomainItem? = null
}
