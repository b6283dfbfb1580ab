package loginmodel

/**
 * What a provider sign-in is used for (logging in, or binding the provider to the signed-in
 * account) and the provider itself; [tag] is the action sent with the request, [type] the
 * provider name used in tracking.
 */
enum class LoginTypeProvider(private val value: String) {
    Login("login"),
    Bind("bind"),
    GOOGLE("google");

    fun tag(): String = value

    fun type(): String = value

    companion object {
        /** The Google buttons' uses: the same as [Login] and [Bind]. */
        @JvmField
        val GoogleLogin = Login

        @JvmField
        val GoogleBind = Bind

        /** The Facebook button's use (logging in), and the Facebook view model's names for both uses. */
        @JvmField
        val Facebook = Login

        @JvmField
        val Authorize = Login

        @JvmField
        val Binding = Bind

        /** The Huawei button's use (logging in). */
        @JvmField
        val HUAWEI = Login
    }
}
