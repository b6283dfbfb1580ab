package options

/**
 * Encryption choices, AES or RSA, each carried as a numeric string code.
 */
enum class EncryptionType(val value: String) {
    AES("1"), // 对称加密方式AES
    RSA("2") // 非对称的加密方式RSA
}
