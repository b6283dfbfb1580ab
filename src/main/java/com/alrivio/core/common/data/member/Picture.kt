/*
 * Data class for a picture with a required id; path defaults to an empty string and status to 0.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

data class Picture(
        @JvmField var id: Int,
        @JvmField var path: String = "",
        @JvmField var status: Int = 0
) : JsonBean()
