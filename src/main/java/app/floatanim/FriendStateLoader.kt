/*
 * Fetches the friend-state list over the network and keeps it in memory, so the state of one
 * member can be looked up later without a new request. loadFriendState checks login, reads the app
 * configuration asynchronously, and picks one of two endpoints from an emoji-interaction switch.
 * It then replaces the cached list on the main thread and can hand one member's state to a
 * callback. replaceFriendStates and findFriendState share the single friendStates list, so lookups
 * return null until a load has filled it.
 */
package app.floatanim

import io.reactivex.disposables.Disposable
import api.MomentApi
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import com.alrivio.feature.moment.common.bean.FriendState
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 请求接口获取好友状态列表并缓存
 */
object FriendStateLoader {

    /**
     * Each load call overwrites this with the disposable of its newest request.
     */
    private var subscription: Disposable? = null
    /**
     * The cached states, replaced as a whole on each response that carries data.
     */
    private var friendStates = ArrayList<FriendState>()

    /**
     * Returns at once when not logged in. The listener fires only when memberId is non-empty and a
     * matching state is found after a response. The error handler is empty, so on failure nothing
     * happens and the listener is not called.
     */
    fun loadFriendState(memberId: String? = null, loadFinishListener: ((FriendState) -> Unit)? = null) {
        if (!AuthManager.isLoggedIn) return
        val configPrefs = ConfigManager.getInstance()
        configPrefs.getConfiguration().getAsync { appConfiguration ->
            val openEmojiState = appConfiguration?.tt_ab_switch?.ab_emoji_interact?.is_switch_on == true
            if (openEmojiState) {
                subscription = NetworkManager.createService(MomentApi::class.java).getClosedFriendList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val body = response.body()
                        // A null body or null data leaves the earlier cache untouched. An empty
                        // list clears it.
                        body?.data?.apply {
                            replaceFriendStates(this)
                        }
                        if (!memberId.isNullOrEmpty()) {
                            val state = findFriendState(memberId)
                            state?.let {
                                loadFinishListener?.invoke(it)
                            }
                        }
                    }, {})
            } else {
                // Switch off: the latest friend states are requested and handled the same way as
                // the closed-friend list.
                subscription = NetworkManager.createService(MomentApi::class.java).getLatestFriendStates()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val body = response.body()
                        body?.data?.apply {
                            replaceFriendStates(this)
                        }
                        if (!memberId.isNullOrEmpty()) {
                            val state = findFriendState(memberId)
                            state?.let {
                                loadFinishListener?.invoke(it)
                            }
                        }
                    }, {})
            }
        }
    }

    fun replaceFriendStates(list: List<FriendState>) {
        // Clearing first makes the cache hold exactly the given list, with no entries left from
        // earlier loads.
        friendStates.clear()
        friendStates.addAll(list)
    }

    /**
     * Linear scan that returns the first element whose uid equals memberId. When several entries
     * share a uid the first wins, and an empty cache gives null.
     */
    fun findFriendState(memberId: String): FriendState? {
        friendStates.forEach {
            if (it.uid == memberId) {
                return it
            }
        }
        return null
    }
}
