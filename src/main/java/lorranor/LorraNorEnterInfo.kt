/*
 * Immutable entry-state snapshot of visibility, countdown time and open flag.
 */
package lorranor

data class LorraNorEnterInfo(
    val isShow: Boolean,
    val countDownTime: Long,
    val isOpen: Boolean,
)
