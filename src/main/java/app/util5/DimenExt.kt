@file:JvmName("DimenExt")

package app.util5

// dp to px on numbers, in the two forms the callers use (12.dpToPx(), 12.dpToPx and dpToPx(12)). Whole
// pixels are cut toward zero, as in ScreenUtils2.dpToPx; the Float forms keep the fraction.

fun Number.dpToPx(): Int = ScreenUtils2.dpToPx(this)

val Number.dpToPx: Int
    get() = ScreenUtils2.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(value: Number): Int = ScreenUtils2.dpToPx(value)

fun Number.dpToPxInt(): Int = ScreenUtils2.dpToPx(this)

fun Number.dp2px(): Int = ScreenUtils2.dpToPx(this)

@JvmName("dp2pxOf")
fun dp2px(value: Number): Int = ScreenUtils2.dpToPx(value)

fun Number.dpToPxFloat(): Float = this.toFloat() * android.content.res.Resources.getSystem().displayMetrics.density

@JvmName("dpToPxFloatOf")
fun dpToPxFloat(value: Number): Float = value.dpToPxFloat()
