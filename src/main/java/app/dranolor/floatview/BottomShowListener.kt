/*
 * Callback reporting whether the bottom part shows, with a position.
 */
package app.dranolor.floatview

interface BottomShowListener {
    fun onBottomShow(isShow: Boolean, x: Float, y: Float)
}
