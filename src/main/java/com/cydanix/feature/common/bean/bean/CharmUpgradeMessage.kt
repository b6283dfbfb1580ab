/*
 * Describes a charm level-up: level, sub-level, id, two image URLs, a show-to-all flag and a
 * nickname and avatar, and is Displayable.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import display.Displayable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; only level,
 * subLevel and id are mutable.
 */
class CharmUpgradeMessage(
        @SerializedName("level")
        var level: Int = 0,

        @SerializedName("sub_level")
        var subLevel: Int = 0,

        @SerializedName("id")
        var id: String = "",


   @SerializedName("bg_up_url")
   val bgUpUrl: String = "",

        @SerializedName("icon_url")
        val iconUrl: String = "",

   @SerializedName("is_all_show")
   val isAllShow: Boolean = false,

        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("avatar_url")
        val avatarUrl: String = "",
) : JsonBean(), Displayable
