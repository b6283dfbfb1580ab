/*
 * JsonBean data class holding nullable title, body and avatar_url strings, kept by @Keep.
 */
package com.alrivio.core.common.event.moment

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
data class PushInAppData(var title: String?, var body: String?, var avatar_url: String?) : JsonBean()
