/*
 * Holds one intimacy relation entry: its relation value, the only_for_cp flag, an image, and the
 * uids it covers.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PersonIntimacyRelationItem : JsonBean() {
    var intimacy_relation: Int? = 0
    var only_for_cp: Boolean? = false
    var zalvonor_connect_img: String? = null
    var uids: ArrayList<String> = ArrayList()
}
