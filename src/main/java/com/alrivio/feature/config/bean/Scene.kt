/*
 * Describes one scene as parsed from JSON: icons, id, name, tag type, a selection flag and a list
 * of random room names.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class Scene : JsonBean() {
    @SerializedName("game_icon")
    var game_icon: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("selected")
    var selected: Boolean? = null

    @SerializedName("tag_type_id")
    var tag_type_id: Int? = null

    @SerializedName("text_icon")
    var text_icon: String? = null

    @SerializedName("random_room_name")
    var random_room_name: ArrayList<String>? = null

    /**
     * Builds a new Scene with the same field values, except that selected is not copied and stays
     * null. random_room_name is the same list object, not a new list, so changing its contents
     * changes both scenes.
     */
    fun copy(): Scene {
        val scene = Scene()
        scene.game_icon = game_icon
        scene.id = id
        scene.tag_type_id = tag_type_id
        scene.name = name
        scene.random_room_name = random_room_name
        scene.text_icon = text_icon
        return scene
    }
}
