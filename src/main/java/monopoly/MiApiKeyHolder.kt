package monopoly

/**
 * Mi API Key 持有者。
 *
 * 只负责保存 Mi API Key。
 */
object MiApiKeyHolder {
    /**
     * Null until setMiApiKey is first called.
     */
    private var miApiKey: String? = null

    fun setMiApiKey(
        miApiKey: String
    ) {
        // Each call replaces any key stored before.
        this.miApiKey = miApiKey
    }
}
