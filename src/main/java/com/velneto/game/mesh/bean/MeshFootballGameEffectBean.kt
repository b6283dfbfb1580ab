package com.velneto.game.mesh.bean

import com.google.gson.annotations.SerializedName

/**
 * One effect of the football mesh game's effect panel: its type, name, price and picture.
 * [select] is the panel's own mark of the chosen effect (not sent by the server).
 */
class MeshFootballGameEffectBean {
    @SerializedName("effect_ty")
    var effectTy: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("price")
    var price: Long = 0

    @SerializedName("picture")
    var picture: String? = null

    @Transient
    var select: Boolean = false
}
