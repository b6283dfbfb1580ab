/*
 * JsonBean data class holding nullable avatar_url, user_id and nickname strings, kept by @Keep.
 */
package com.alrivio.core.common.event.moment

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
data class FollowMeMsgData(var avatar_url: String?, var user_id: String?, var nickname: String?) : JsonBean()
