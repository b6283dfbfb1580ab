/*
 * Declares member fetching and adds loadMember, which parses the fetched JSON into a Member in the
 * background and returns it on the main thread.
 */
package member.session

import app.queue.ThreadUtils
import app.util5.JsonUtils
import com.alrivio.core.common.data.member.Member

interface TokenProvider {
    fun fetchMemberInfo(callback: ((String?) -> Unit)?)

    fun loadMember(callback: (Member?) -> Unit) {
        fetchMemberInfo { user ->
            ThreadUtils.executeAsync {
                // A null string gives a null Member.
                val mem = user?.let { JsonUtils.fromJson(it, Member::class.java) }
                ThreadUtils.runOnMainDelayed { callback(mem) }
            }
        }
    }
}
