/*
 * Callback told whether the pop is now shown or hidden.
 */
package app.moment.callback

/**
 * @Description: popVisibility变更时的回调
 */
interface PopVisibilityListener {
    fun onPopVisibilityChanged(isShowPop:Boolean)
}
