/*
 * Keeps the current member as JSON in default storage under "current_member_info", with an
 * in-memory Member cache in front of it. Reads go through getMember, which fills the cache from
 * storage on first use; every save path ends in saveMemberInternal, which writes the JSON, copies
 * token and id to their own keys, and refreshes the cache. fetchMemberInfo pulls fresh data from
 * MemberRepository and saves it before calling back on the main thread. clearMember drops both the
 * stored keys and the cache.
 */
package member.session

import app.auth5.LogProvider
import app.member.profile.MemberInfoListener
import app.member.profile.MemberRepository
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.JsonUtils
import com.alrivio.core.common.data.member.Member
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantLock

class MemberStore: TokenProvider {
    private val TAG = MemberStore::class.java.simpleName

    private val lock = ReentrantLock()

    private val queue: MemberInfoListener = MemberRepository()

    /**
     * Holds the last parsed member. getMember and saveMemberInternal set it, and clearMember
     * resets it to null so the next read goes back to storage.
     */
    private var cachedMember: Member? = null

    private val log get() = LogProvider.get()

    /**
     * Makes two async hops. The repository call starts on one; after it answers, a new async task
     * saves the member only on success and then posts the callback to the main thread. The
     * callback therefore runs after the save and gets the member string even when ok is false.
     */
    override fun fetchMemberInfo(callback: ((String?) -> Unit)?) {
        ThreadUtils.executeAsync {
            queue.fetchMemberInfo { ok, member ->
                log.info(TAG, "updateMember\$getMember :: member = $member")

                ThreadUtils.executeAsync {

                    if (ok && member != null) {
                        saveMemberInternal(member, false)
                    }

                    ThreadUtils.runOnMainDelayed { callback?.invoke(member) }
                }
            }
        }
    }

    private fun getSavedMemberJson(): String? {
        return StorageManager.defaultStorage.getString("current_member_info")
    }

    /**
     * A cache hit returns at once; otherwise the stored JSON is parsed and cached.
     */
    fun getMember(): Member {
        var mem = cachedMember
        if (mem == null) {
            val memStr = getSavedMemberJson()
            // With nothing stored, a fresh Member is returned and not cached, so each call in that
            // state gives a new object.
            if (memStr == null || isNullish(memStr)) {
                log.error(TAG, "getMemberAs :: no save member info found")
                mem = Member()
            } else {
                mem = JsonUtils.fromJson(memStr, Member::class.java)
                // If parsing yields null, an empty Member is cached instead, so later reads skip
                // storage.
                if (mem == null) {
                    mem = Member()
                }
                cachedMember = mem
            }
        }
        return mem
    }

    /**
     * Removes the member JSON together with the separately kept id and token keys, so no stale
     * credentials remain after logout.
     */
    fun clearMember() {
        StorageManager.defaultStorage.remove("current_member_info")
        StorageManager.defaultStorage.remove("pre_local_user_id")
        StorageManager.defaultStorage.remove("pre_local_user_token")

        cachedMember = null
    }

    fun saveMember2(member: Member?) {
        log.info(TAG, "saveMember(T)")

        if (member != null) {
            saveMemberJson(JsonUtils.toJson(member))
        } else {
            log.error(TAG, "saveMember(T) :: error, member is null")
        }
    }

    fun saveMemberJson(json: String?) {
        saveMemberInternal(json, false)
    }

    /**
     * Edits the object getMember returns, which is the cached one when the cache is filled, so
     * readers see the change at once; the write to storage happens later on a background task.
     */
    fun updateMember(init: (Member) -> Unit) {
        val member = getMember()
        init(member)

        ThreadUtils.executeAsync {
            saveMemberJson(JsonUtils.toJson(member))
        }
    }

    /**
     * When updateJson is true, json is merged over the stored JSON with mergeJson, so fields
     * absent from json keep their saved values; otherwise json replaces the stored JSON.
     */
    private fun saveMemberInternal(json: String?, updateJson: Boolean) {
        if (json == null || isNullish(json)) {
            log.error(TAG, "saveMemberInternal :: error, json string is empty")
            return
        }

        try {
            var jsonObj = JSONObject(json)

            if (updateJson) {
                val existing = getSavedMemberJson()
                val existingJsonObj = if (existing != null && !isNullish(existing)) {
                    JSONObject(existing)
                } else {
                    JSONObject()
                }

                jsonObj = mergeJson(existingJsonObj, jsonObj)
            }

            log.info(TAG, "saveMemberInternal :: save : updating member to $jsonObj")
            StorageManager.defaultStorage.putString("current_member_info", jsonObj.toString())

            // The token and id are copied only when present and non-empty, so a save without them
            // leaves the earlier values in place.
            val localToken = jsonObj.opt("token")?.toString()
            if (localToken != null && !isNullish(localToken)) {
                log.infoAndSave(TAG, "saveMemberInternal :: save : updating token", true)
                StorageManager.defaultStorage.putString("pre_local_user_token", localToken)
            }

            val localUserId = jsonObj.opt("id")?.toString()
            if (localUserId != null && !isNullish(localUserId)) {
                log.infoAndSave(TAG, "saveMemberInternal :: save : updating uid(encrypt id) to $localUserId", true)
                StorageManager.defaultStorage.putString("pre_local_user_id", localUserId)
            }

            // The cache is parsed from the json argument.
            cachedMember = JsonUtils.fromJson(json, Member::class.java)

        } catch (exp: Exception) {
            log.error(TAG, "saveMember :: error, exp = ${exp.message}")
            exp.printStackTrace()
        }
    }

    // The other call forms callers use for the same member: the current member (read from the
    // cache or the store), saving it, and fetching it again from the server.

    val currentMember: Member
        /**
         * Every property and getter from here on returns the same object that getMember returns.
         */
        @JvmName("currentMemberValue") get() = getMember()

    val member: Member
        @JvmName("memberValue") get() = getMember()

    val memberInfo: Member
        @JvmName("memberInfoValue") get() = getMember()

    fun getCurrentMember(): Member = getMember()

    fun getUserInfo(): Member = getMember()

    fun getMemberInfo(): Member = getMember()

    fun getUserProfile(): Member = getMember()

    fun getCurrentUser(): Member = getMember()

    fun saveMember(member: Member?) = saveMember2(member)

    /**
     * Lets callers edit the member with a receiver block; the work is done by updateMember, so the
     * save is asynchronous.
     */
    fun saveMember(init: Member.() -> Unit) = updateMember { it.init() }

    fun refreshMember(callback: ((String?) -> Unit)? = null) = fetchMemberInfo(callback)

    fun refresh(callback: ((String?) -> Unit)? = null) = fetchMemberInfo(callback)
}
