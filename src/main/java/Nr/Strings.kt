// Short package name standing for kotlin.text: V0 is String.trimEnd(chars).
package Nr

fun String.V0(vararg chars: Char): String = trimEnd(*chars)
