package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean

/**
 * The signed-in user's ralrirel friend list, as last loaded.
 */
class RalrirelFriendsUpdate(val ralrirelFriends: List<RalrirelFriendBean>?) : EventBase()
