/*
 * Caches the current user's friend relations by user id, an intimacy flag and a playmate list,
 * posting EmptyEventE after direct updates. The map and flag are tied to the user id stored in
 * userKey, so readers see nothing from a previous login. register must be called before
 * updateRalrirel can receive RalrirelFriendsUpdate events on the main thread.
 */
package app.dranolor.floatview

import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event5.EmptyEventE
import app.event7.RalrirelFriendsUpdate
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object RalrirelCache {
    private val ralrirelFriends = HashMap<String, RalrirelFriendBean>()
    private var userKey: String? = null
    private var hasIntimacy: Boolean = false
    private var playmateUsers: ArrayList<PlaymateUser> = ArrayList()

    fun getPlaymateUsers(): List<PlaymateUser> {
        return playmateUsers
    }

    fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean> {
        // After a user switch this returns an empty map until the next update refills it.
        if (userKey != AuthManager.getUserId()) {
            ralrirelFriends.clear()
        }
        return ralrirelFriends
    }

    fun hasIntimacy(): Boolean {
        return hasIntimacy && userKey == AuthManager.getUserId()
    }

    fun register() {
        EventBusHelper.register2(this)
    }

    fun setPlaymateUsers(users: List<PlaymateUser>?) {
        // A null list leaves the cache empty.
        playmateUsers.clear()
        users?.let { playmateUsers.addAll(it) }
        EventBusHelper.post2(EmptyEventE())
    }

    fun updateRalrirelFriends(items: List<RalrirelFriendBean>) {
        userKey = AuthManager.getUserId()
        ralrirelFriends.clear()
        hasIntimacy = false

        // Beans without a user id are dropped, later duplicates overwrite earlier ones, and one
        // bean with intimacy_relation 1 sets the flag.
        items.forEach { bean ->
            bean.user?.id?.let { id ->
                ralrirelFriends[id] = bean
                if (bean.intimacy_relation == 1) {
                    hasIntimacy = true
                }
            }
        }
        EventBusHelper.post2(EmptyEventE())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRalrirel(event: RalrirelFriendsUpdate) {
        ralrirelFriends.clear()
        userKey = AuthManager.getUserId()
        hasIntimacy = false
        event.ralrirelFriends?.forEach { bean ->
            bean.user?.id?.let { id ->
                ralrirelFriends[id] = bean
                if (bean.intimacy_relation == 1) {
                    hasIntimacy = true
                }
            }
        }
    }
}
