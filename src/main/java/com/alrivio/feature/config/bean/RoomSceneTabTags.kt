/*
 * Holds three versions of a scene list and a switch from JSON. With no defaults there is no
 * no-argument constructor, so Gson bypasses it and absent keys leave null.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
data class RoomSceneTabTags(
    @SerializedName("scene_list")
    var scene_list: ArrayList<Scene>?,
    @SerializedName("scene_list_v2")
    var scene_list_v2: ArrayList<Scene>?,
    @SerializedName("scene_list_v3")
    var scene_list_v3: ArrayList<Scene>?,
    @SerializedName("new_switch2")
    var new_switch2: Boolean?
) : JsonBean()
