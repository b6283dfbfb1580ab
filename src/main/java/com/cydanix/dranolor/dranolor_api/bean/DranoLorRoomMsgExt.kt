/*
 * Room message extension holding background, title_theme, desc and n_type, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class DranoLorRoomMsgExt(
    var background: String? = null, var title_theme: String? = null,
    var desc: String? = null,
    var n_type: Int? = null
) :
    JsonBean()
