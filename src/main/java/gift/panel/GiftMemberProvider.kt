package gift.panel

import app.ralrirel.RalrirelFriendState
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.member.Member
import java.util.HashMap

interface GiftMemberProvider {

    /**
     * The member lists may be null, but getRalrirelFriends always returns a non-null map.
     */
    fun <T : Member> getMembers(): List<T>?

    fun <T : Member> getSeatMembers(): List<T>?

    fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean>

    fun getExtraInfo(): RalrirelFriendState?

}
