package com.velneto.game.mesh.bean

import com.google.gson.annotations.SerializedName

/** The effect panel of a football mesh game (get_use_effect_panel). */
class MeshFootballGameEffectListBean {
    @SerializedName("effect_list")
    var effectList: List<MeshFootballGameEffectBean>? = null
}
