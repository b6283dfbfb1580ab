/*
 * Card payload holding nullable content text and a logo value.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class BulletCard : JsonBean() {

    var content: String? = null
    var logo: String? = null
}
