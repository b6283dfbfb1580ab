package auth

/**
 * The member's sign-in state as sent on FlowEventBus; an expired state closes the pages that need
 * a signed-in member (the recharge offers).
 */
class AuthState(private val expired: Boolean) {
    fun isExpired(): Boolean = expired
}
