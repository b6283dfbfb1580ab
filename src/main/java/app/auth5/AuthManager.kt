/*
 * Keeps the login state as two values in the default key-value storage, a token and a user id, and
 * owns the one MemberStore and logger that the rest of the member code reaches through this
 * object. saveAuthToken and saveUserId write the values, the getters read them back on every
 * access, and isLoggedIn needs both. The many short functions are alternative call forms that
 * return the same three things.
 */
package app.auth5

import app.log2.LogFacade
import app.log2.Logger
import app.storage.mmkv.StorageManager
import app.text.isNullish
import member.session.MemberStore
import com.alrivio.core.common.data.member.Member

object AuthManager {
    private val tag = AuthManager::class.java.simpleName

    /**
     * LogProvider hands out this same logger.
     */
    internal val log: Logger = LogFacade.getLogger("core:member")

    internal val member: MemberStore = MemberStore()

    @JvmStatic
    fun logout() {
        memberManager.clearMember()
    }

    @JvmStatic
    val authToken: String?
        get() {
            // Not cached, so a value saved by saveAuthToken is visible on the next read.
            return StorageManager.getDefaultStorage().getString("pre_local_user_token")
        }

    val memberManager: MemberStore
        @JvmName("memberManagerValue") get() = member

    val userId: String?
        @JvmName("userIdValue") get() {
            return StorageManager.getDefaultStorage().getString("pre_local_user_id")
        }

    val isLoggedIn: Boolean
        /**
         * E.g. a saved token with no saved user id still gives false.
         */
        @JvmName("isLoggedInValue") get() = !authToken.isNullish() && !userId.isNullish()

    /** memberManager, userId and isLoggedIn in the call form most callers use. */
    @JvmStatic
    fun getMemberManager(): MemberStore = memberManager

    @JvmStatic
    fun getUserId(): String? = userId

    @JvmStatic
    fun isLoggedIn(): Boolean = isLoggedIn

    // More call forms of the same: the user's id, the member store, its current member.

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn

    @JvmStatic
    fun getMemberId(): String? = userId

    @JvmStatic
    fun getUid(): String? = userId

    @JvmStatic
    fun getSelfId(): String? = userId

    @JvmStatic
    fun memberManager(): MemberStore = member

    @JvmStatic
    fun getInstance(): MemberStore = member

    @JvmStatic
    fun getStore(): MemberStore = member

    @JvmStatic
    fun getAccount(): MemberStore = member

    @JvmStatic
    fun getMember(): Member = member.getMember()

    val currentMember: Member
        @JvmName("currentMemberValue") get() = member.getMember()

    fun getLog(): Logger {
        return log
    }

    // The role is read but never decides the result.
    fun checkRole(): Boolean {
        memberManager.getMember().memberRole()
        return false
    }

    @JvmStatic
    fun saveAuthToken(authId: String?) {
        // Null or empty values are logged as they are; any other token is masked as "***".
        log.info(tag, "saveAuthId :: authId = ${if (authId.isNullOrEmpty()) authId else "***"}")
        // Blank input is dropped, leaving any earlier token stored.
        if (authId != null && !authId.isBlank()) {
            StorageManager.getDefaultStorage().putString("pre_local_user_token", authId)
        }
    }

    @JvmStatic
    fun saveUserId(uid: String?) {
        log.info(tag, "saveAuthId :: uid = $uid")
        // Same rule as the token: a null or blank id leaves the stored one unchanged.
        if (uid != null && !uid.isBlank()) {
            StorageManager.getDefaultStorage().putString("pre_local_user_id", uid)
        }
    }
}
