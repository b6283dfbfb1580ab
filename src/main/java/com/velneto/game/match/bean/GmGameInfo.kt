/*
 * Holds one game's logo and name plus its sums, wins and lost counts.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean

class GmGameInfo : JsonBean() {
    var logo: String? = null
    var name: String? = null
    var sums: Int = 0
    var wins: Int = 0
    var lost: Int = 0
}
