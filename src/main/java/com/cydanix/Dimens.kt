@file:JvmName("Dimens")

package com.cydanix

// dp and sp helpers on numbers; dp values are rounded to the nearest pixel with the system
// density (ScreenUtils2.dpToPx).

val Number.dp: Int
    get() = ScreenUtils2.dpToPx(this.toFloat())

@JvmName("dpOf")
fun Number.dp(): Int = ScreenUtils2.dpToPx(this.toFloat())

fun dp(value: Number): Int = ScreenUtils2.dpToPx(value.toFloat())

/** The size in sp, for setTextSize(TypedValue.COMPLEX_UNIT_SP, ...), which scales it itself. */
val Number.sp: Float
    get() = this.toFloat()
