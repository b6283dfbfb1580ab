/*
 * Renders one recycler row holding a horizontal list of friend states, backed by an inner
 * FriendStateListEmojiAdapter that is created on the first bind and reused afterwards. Tapping the
 * current member's own entry opens the status publishing page, and tapping anyone else's opens the
 * emoji detail page and marks that state read. Outer callers push new state lists, member states
 * and IM emoji or state changes, which are forwarded to the inner adapter. Those forwarding calls
 * do nothing until a bind has created it. The friendStates list is shared: uid lookups search it,
 * and setFriendStates replaces it.
 */
package com.alrivio.business.moment.ui.adapter

import app.router2.Router

import app.tracking2.AnalyticsReporter
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.alrivio.business.moment.R
import com.alrivio.business.moment.bean.IMEmojiChangeBean
import com.alrivio.business.moment.bean.IMStateChangeBean
import com.alrivio.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.feature.moment.common.bean.FriendState
import com.alrivio.feature.moment.friend.ui.view.GridDividerItemDecoration
import app.common2.AppState
import app.util5.dpToPx
import format.DataFormat
import app.ui.recycler.RecyclerItem
import app.storage.mmkv.StorageManager

class FriendStateAdapter(
    private var context: Context,
    private var friendStates: List<FriendState>?
) : RecyclerItem<List<FriendState>, RecyclerView.ViewHolder>(friendStates) {

    /**
     * Null until the first bind, so getUids returns null and the forwarding methods are no-ops
     * before then.
     */
    private var emojiAdapter: FriendStateListEmojiAdapter? = null
    private var member = AuthManager.getMemberManager().getCurrentMember()

    override fun getViewType(): Int {
        return R.layout.moment_item_friend_state
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the row has no rv_emoji view, the safe calls skip all view setup, but the inner
        // adapter is still created and fed the states.
        val listEmoji = holder.itemView.findViewById<RecyclerView>(R.id.rv_emoji)
        listEmoji?.run {
            layoutManager =
                LinearLayoutManager(
                    this@FriendStateAdapter.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        }
        // Built only once, so rebinding the row keeps the same inner adapter and click handler
        // instead of replacing them.
        if (emojiAdapter == null) {
            emojiAdapter = FriendStateListEmojiAdapter { item, position ->
                // On the first tap, remember it and refresh the second item
                val defaultStorage = StorageManager.getDefaultStorage()
                // The flag lives in default storage, so the refresh of position 1 happens only on
                // the first tap ever seen with that storage, not once per bind. It runs only when
                // the list has at least two items.
                val showed = defaultStorage.getBoolean("showed_friend_avatar_foreground", false)
                if (!showed) {
                    StorageManager.getDefaultStorage().putBoolean("showed_friend_avatar_foreground", true)
                    if ((emojiAdapter?.itemCount ?: 0) > 1) {
                        emojiAdapter?.notifyItemChanged(1)
                    }
                }
                val uid = item?.uid
                // The member id is read at tap time, not from the member field. If a tapped item
                // has a null uid, it goes to the emoji-detail branch unless the member id is also
                // null.
                if (uid == AuthManager.getMemberManager().getCurrentMember().id) {
                    Router.route("/moment/publish_status")
                        .addParameter("common_refer_page", "moment_type")
                        .build()
                    AnalyticsReporter.trackClick("friends_moment", "status_my")
                } else {
                    openEmojiDetail(item)
                    AnalyticsReporter.trackClick("friends_moment", "status_friends")
                }

            }
        }
        listEmoji?.adapter = emojiAdapter
        // Called on every bind, so the inner adapter always shows the list currently held in
        // friendStates.
        emojiAdapter?.replaceStates(friendStates)
        // The decoration is added only when none exists yet, so repeated binds don't stack extra
        // spacing between items.
        if (listEmoji?.itemDecorationCount == 0) {
            listEmoji?.addItemDecoration(
                GridDividerItemDecoration(10.dpToPx(), 0.dpToPx())
            )
        }
    }

    private fun markAsRead(friendState: FriendState?) {
        // Mutates the shared FriendState object in place, then asks the inner adapter to refresh
        // it. A null state is still passed to updateState.
        friendState?.user_ext?.emoticon?.unread_count = 0
        friendState?.current_state?.is_read = true
        emojiAdapter?.updateState(friendState)
    }

    fun markReadByUid(uid: String?) {
        // Uses the first state whose uid equals the given one; with no match nothing happens. A
        // null uid matches a state whose uid is null.
        val statePosition = friendStates?.find {
            it.uid == uid
        }
        statePosition ?: return
        markAsRead(statePosition)
    }

    fun getUids(): List<String>? {
        // Delegates the choice of states to the inner adapter. Any null uid becomes an empty
        // string, so the result has one entry per returned state.
        return emojiAdapter?.getOtherFriendStates()?.map {
            it.uid ?: ""
        }
    }

    /**
     * Ignored while the emoji dialog is already showing, and while the app is in the background.
     */
    private fun openEmojiDetail(friendState: FriendState?) {
        if (FriendStateEmojiInteractFragment.isVisible()) {
            return
        }
        if (AppState.isInBackground) {
            return
        }
        Router.route("/moment/friend_state_emoji_detail")
            .addTypedParameter("friendState", friendState, DataFormat.SERIALIZABLE)
            .addParameter("friendNum", (friendStates?.size ?: 0) - 1)
            .build()
        // Runs only after the route is built, so a call ignored by the early returns leaves the
        // state unread.
        markAsRead(friendState)
    }

    fun openEmojiDetailByUid(uid: String?) {
        val statePosition = friendStates?.find {
            it.uid == uid
        }
        statePosition ?: return
        openEmojiDetail(statePosition)
    }

    fun updateMemberStates(list: List<MemberStateExtModel>?) {
        emojiAdapter?.updateMemberStates(list)
    }

    fun setFriendStates(list: List<FriendState>?) {
        // Later uid lookups and the friendNum count use the new list. If no bind has happened yet,
        // the next bind passes it to the inner adapter.
        friendStates = list
        emojiAdapter?.replaceStates(friendStates)
    }

    fun onEmojiChanged(imData: IMEmojiChangeBean?) {
        emojiAdapter?.onEmojiChanged(imData)
    }

    fun onStateChanged(imData: IMStateChangeBean?) {
        emojiAdapter?.onStateChanged(imData)
    }
}
