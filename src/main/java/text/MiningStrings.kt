package text

/** Text checks used by the mining and push code. */
object MiningStrings {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
