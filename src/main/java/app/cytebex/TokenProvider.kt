/*
 * Contract for a token source with arguments, a listener and version.
 */
package app.cytebex

interface TokenProvider {
    val version: String
    fun setArgs(args: MutableMap<String, String>)
    fun fetchToken(source: String): String
    fun setListener(listener: TokenListener)
}
