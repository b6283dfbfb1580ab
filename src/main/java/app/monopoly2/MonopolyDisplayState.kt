/*
 * Mutable display state whose defaults of false and zero mean nothing is shown, with no dice, no
 * level limit and no entry animation.
 */
package app.monopoly2

class MonopolyDisplayState(
    var isShow: Boolean = false, //ui是否显示
    var totalDice: Int = 0, //当前显示骰子额色子数量
    var levelLimit: Int = 0, //当前level限制
    var isPlayAnimation: Boolean = false //是否播放入场动画
)
