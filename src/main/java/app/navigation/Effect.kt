package app.navigation

/**
 * 界面切换参数
 */
data class Effect(
    var enterAnim: Int = -1,
    var exitAnim: Int = -1,
    var showProgressbar: Boolean = false
)
