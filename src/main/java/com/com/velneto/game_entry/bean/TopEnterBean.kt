/*
 * Holds one game entry read from JSON, where two fields take their JSON names from SerializedName.
 * It can also carry nested entries for the hot, left-top and right-top slots. It reports a row
 * layout code from its own fields and the hot entry's type. A companion function turns source
 * values into other codes.
 */
package com.com.velneto.game_entry.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.alrivio.core.common.data.game.H5GameBean
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.google.gson.annotations.SerializedName

open class TopEnterBean(
    var game_ty: Int = 0,
    var icon: String? = null,
    var nickname: String? = null,
    var game_meta_type: Int? = 0,
    var support_game_match: Boolean = false,
    var match_page_color: String? = null,
    var is_special: Boolean? = false,
    var sud_game_id: Long? = 0,
    var source: Int = 0,  // 游戏来源(0=sud/1=mesh/2=lingxian/3=mi_lian)
    @SerializedName("mesh_info")
    var meshInfo: MeshGameBean? = null,
    @SerializedName("game_info")
    var gameInfo: H5GameBean? = null,
) : DiscoverBean() {

    /**
     * These nested entries are optional. itemViewType() reads only the hot entry's game_ty, so it
     * can report 8 even when this entry's own game_ty is not 23.
     */
    var hotEnterBean: TopEnterBean? = null
    var leftTopEnterBean: TopEnterBean? = null
    var rightTopEnterBean: TopEnterBean? = null


    companion object {
        // 0=sud/1=mesh/2=lingxian/3=mi_lian
        const val GAME_SOURCE_SUD = 0   //sud
        const val GAME_SOURCE_MESH = 1   //mesh
        const val GAME_SOURCE_LINGXIAN = 2
        const val GAME_SOURCE_MI_LIAN = 3


        // 游戏来源转换为对应编码，其它来源返回 -1
        fun toSourceCode(source: Int): Int {
            return when (source) {
                GAME_SOURCE_MESH -> {
                    3
                }
                GAME_SOURCE_LINGXIAN -> {
                   4
                }
                GAME_SOURCE_MI_LIAN -> {
                    7
                }
                else -> -1
            }
        }
    }

    /**
     * Meta type 1 is checked first and returns 7 even when game_ty is 23. Otherwise the result is
     * 8 if this entry or hotEnterBean has game_ty 23, and 2 if not. A null hotEnterBean compares
     * as null, never as 23.
     */
    override fun itemViewType(): Int {
        return if (game_meta_type == 1) {
            7
        } else {
            if (game_ty != 23 && hotEnterBean?.game_ty != 23) 2 else 8
        }
    }
}
