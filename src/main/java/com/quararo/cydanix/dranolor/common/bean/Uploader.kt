/*
 * Names an uploader by id, category id, name and avatar, all nullable strings.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class Uploader : JsonBean() {

    var category_id: String? = null
    var id: String? = null
    var name: String? = null
    var avatar: String? = null

}
