/*
 * Holds hidden_users strings; with no SerializedName, Gson uses the field name as the key.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class RoomHiddenMembers : JsonBean() {
    var hidden_users: List<String>? = null
}
