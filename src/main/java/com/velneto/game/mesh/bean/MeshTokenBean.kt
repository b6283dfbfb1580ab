package com.velneto.game.mesh.bean

import com.google.gson.annotations.SerializedName

/** The login token an H5 game loads with (get_code). */
class MeshTokenBean {
    @SerializedName("ss_token")
    var ssToken: String? = null
}
