/*
 * Carries a single nullable chat id; the class also implements Serializable.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean
import java.io.Serializable

class CommonBean : JsonBean(), Serializable {
    var chat_id: String? = null
}
