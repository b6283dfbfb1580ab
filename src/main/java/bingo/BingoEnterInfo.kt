/*
 * Holds whether a bingo entry is shown and its count, which can be changed in place.
 */
package bingo

data class BingoEnterInfo (
    // 是否显示
    val isShow: Boolean,
    // 当前数量
    var currentNum : Int
)
