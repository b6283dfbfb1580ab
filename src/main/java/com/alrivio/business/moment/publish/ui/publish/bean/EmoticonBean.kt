/*
 * A JsonBean subclass describing one emoticon, whose fields start as null or zero until they are
 * populated.
 */
package com.alrivio.business.moment.publish.ui.publish.bean

import com.alrivio.core.common.bean.JsonBean

class EmoticonBean : JsonBean() {
    var id: String? = null                //id
    var name: String? = null
    var rank: Int = 0
    var status: String? = null
    var level: Int = 0
    var link: String? = null
}
