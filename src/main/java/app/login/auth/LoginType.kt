/*
 * Models login providers as singleton subtypes, each tagged with a string, and maps a string back
 * to its subtype.
 */
package app.login.auth

sealed class LoginType(val value: String) {
    object Empty: LoginType("")
    object Google: LoginType("google")
    object Facebook: LoginType("facebook")
    object Twitter: LoginType("twitter")
    object TikTok: LoginType("tiktok")
    object Email: LoginType("email")
    object Captcha: LoginType("captcha")

    /**
     * Matching is exact and case-sensitive, so "Google" gives Empty, and so does any unknown
     * value.
     */
    companion object {
        fun of(value: String) = when(value) {
            Google.value -> Google
            Facebook.value -> Facebook
            Twitter.value -> Twitter
            TikTok.value -> TikTok
            Email.value -> Email
            Captcha.value -> Captcha
            else -> Empty
        }
    }
}
