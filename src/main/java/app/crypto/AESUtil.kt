package app.crypto

/**
 * The AES scheme version that the remote configuration selects (tech_switch_config.aesVersion,
 * 2 when the configuration doesn't say), for the code that encrypts request data.
 */
object AESUtil {

    @Volatile
    private var aesVersion: Int = 2

    @JvmStatic
    fun setAesVersion(version: Int) {
        aesVersion = version
    }

    @JvmStatic
    fun getAesVersion(): Int = aesVersion
}
