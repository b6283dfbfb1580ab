package com.alrivio.mvvm

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

/**
 * Holds JSON beans keyed by string; the map is null until set.
 */
@Keep
class ZipResponse(
    var zipMap: Map<String, JsonBean>? = null
)
