/*
 * Pairs an optional Int image with optional text, both null by default.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class MomentShare(
        var image: Int? = null,
        var text: String? = null
) : JsonBean()
