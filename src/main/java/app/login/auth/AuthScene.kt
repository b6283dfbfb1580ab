/*
 * Lists the authentication scenes, each with its wire string.
 */
package app.login.auth

enum class AuthScene(val value: String) {
    LOGIN("login"),
    AUTH_BIND("auth_bind"),
    VERIFICATION("verification");
    companion object {
        /**
         * A null or unknown action, including "login", falls back to LOGIN.
         */
        @JvmStatic
        fun of(action: String?) = when(action) {
            VERIFICATION.value -> VERIFICATION
            AUTH_BIND.value -> AUTH_BIND
            else -> LOGIN
        }
    }
}
