package loginmodel

/**
 * The outcome of a provider sign-in: the credential to send to the server, or why it failed.
 */
sealed class LoginResult {

    /** [token] is the encoded credential; [deviceId] the account id the provider gave with it. */
    class Success(private val token: String?, val deviceId: String? = null) : LoginResult() {
        fun token(): String? = token

        override fun toString(): String = "Success(deviceId=$deviceId)"
    }

    class Failure(private val reason: Throwable?) : LoginResult() {
        fun reason(): Throwable? = reason

        override fun toString(): String = "Failure(reason=$reason)"
    }
}
