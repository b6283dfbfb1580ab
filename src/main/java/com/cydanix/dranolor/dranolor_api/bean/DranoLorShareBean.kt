/*
 * Share data of invite_url, avatar_url, code and nickname, each a nullable string.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class DranoLorShareBean(
    var invite_url: String? = null,
    var avatar_url: String? = null,
    var code: String? = null,
    var nickname: String? = null
) :
    JsonBean()
