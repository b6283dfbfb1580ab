/*
 * Rounds a float to the nearest Int, with halves rounding up, so 2.5f gives 3 and -2.5f gives -2.
 * NaN throws instead of becoming 0.
 */
package app.math

object FloatRounding : BaseMath() {
    @JvmStatic
    fun roundToInt(value: Float): Int {
        return if (java.lang.Float.isNaN(value)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            Math.round(value)
        }
    }
}
