// Short package name standing for kotlin.text: each object hands on to the standard library.
package Ns

/** u_2: P = contains(other, ignoreCase), e0 = isBlank. */
object u_2 {
    @JvmStatic
    fun P(text: CharSequence, other: CharSequence, ignoreCase: Boolean = false): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun e0(text: CharSequence): Boolean = text.isBlank()
}

/** w_2: f1 = take(n). */
object w_2 {
    @JvmStatic
    fun f1(text: CharSequence, n: Int): CharSequence = text.take(n)
}

/** s_2: o = toIntOrNull. */
object s_2 {
    @JvmStatic
    fun o(text: String): Int? = text.toIntOrNull()
}
