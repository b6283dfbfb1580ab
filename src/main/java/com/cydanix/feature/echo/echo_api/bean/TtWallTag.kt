package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean
import java.io.Serializable

/** A tag of a message on the young-user match wall (YoungUserMatchMainBean.Data.tags); TtWallTagAdapter shows its name. */
class TtWallTag : JsonBean(), Serializable {
    var name: String? = null
}
