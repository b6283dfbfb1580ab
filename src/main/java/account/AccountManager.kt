package account

import app.auth5.AuthManager
import com.alrivio.core.common.data.member.Member

/**
 * The signed-in account, in the call forms callers use: ids come from AuthManager, the member
 * from its MemberStore (the saved member, or an empty one before login).
 */
object AccountManager {

    private val current = CurrentMember()

    @JvmStatic
    fun getInstance(): CurrentMember = current

    @JvmStatic
    fun getCurrent(): CurrentMember = current

    @JvmStatic
    fun session(): CurrentMember = current

    @JvmStatic
    fun memberHolder(): CurrentMember = current

    @JvmStatic
    fun getUserHolder(): CurrentMember = current

    @JvmStatic
    fun getMemberStore(): CurrentMember = current

    @JvmStatic
    fun getUserId(): String? = AuthManager.userId

    @JvmStatic
    fun getMemberId(): String? = AuthManager.userId

    @JvmStatic
    fun currentMemberId(): String? = AuthManager.userId

    /** Whether the page is viewed logged in (the is_login_id of page views). */
    @JvmStatic
    fun pageSource(): Boolean = AuthManager.isLoggedIn

    /** Members with a role get the role wording of the gift texts. */
    @JvmStatic
    fun useAltGiftText(): Boolean = AuthManager.checkRole()

    @JvmStatic
    fun isAgent(): Boolean = AuthManager.checkRole()
}

/** The current member, read afresh from the member store on every call. */
class CurrentMember internal constructor() {

    val currentMember: Member
        @JvmName("currentMemberValue") get() = AuthManager.memberManager.getMember()

    fun currentMember(): Member = currentMember

    fun getCurrentMember(): Member = currentMember

    fun getMember(): Member = currentMember

    fun getCurrentUser(): Member = currentMember
}
