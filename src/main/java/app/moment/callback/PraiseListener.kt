/*
 * Callback receiving whether praise is now done, as a boolean.
 */
package app.moment.callback

/**
 * 是否点赞
 */
interface PraiseListener {
    fun onPraiseChanged(isDoPraise:Boolean)
}
