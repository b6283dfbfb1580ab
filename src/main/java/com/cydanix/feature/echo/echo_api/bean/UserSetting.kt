/*
 * Holds the nullable no_disturb setting, false until assigned.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class UserSetting : JsonBean() {
    var no_disturb: Boolean? = false
}
