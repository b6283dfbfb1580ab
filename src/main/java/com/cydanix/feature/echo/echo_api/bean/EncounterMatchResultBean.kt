/*
 * Holds the chat id of an encounter match result.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class EncounterMatchResultBean : JsonBean() {
    var chat_id: String? = null
}
