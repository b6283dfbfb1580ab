package app.oauth

import java.security.MessageDigest
import java.security.SecureRandom

object PkceUtil {

    /**
     * 生成符合 PKCE 要求的 code_verifier
     */
    fun generateCodeVerifier(): String {
        // 26 + 26 + 10 gives a 62-character alphabet.
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        // 43 picks from 62 symbols give about 256 bits of randomness.
        return (1..43)
            .map { chars[random.nextInt(chars.size)] }
            .joinToString("")
    }

    /**
     * 根据 code_verifier 生成 code_challenge（SHA-256）并返回 hex 格式
     */
    fun toCodeChallenge(codeVerifier: String): String {
        val bytes = codeVerifier.toByteArray(Charsets.UTF_8)
        val hashBytes = MessageDigest.getInstance("SHA-256").digest(bytes)
        // Each of the 32 digest bytes becomes two lowercase hex digits, 64 characters in all.
        return hashBytes.joinToString("") { "%02x".format(it) } // hex
    }
}
