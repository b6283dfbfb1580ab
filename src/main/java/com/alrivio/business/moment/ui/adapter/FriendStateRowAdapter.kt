/*
 * A moment-list row that hosts a horizontal RecyclerView of friend states. One
 * FriendStateListAdapter is created on the first bind and reused; each bind and each assignment to
 * friendStates push the latest list into it. Tapping your own entry that has no current state
 * opens the publish-status page. Any other tap opens the detail page with the list minus that
 * entry, plus the tapped position. getUidList and updateMemberStates only reach the list adapter,
 * so before the first bind they return null or do nothing.
 */
package com.alrivio.business.moment.ui.adapter

import account.AccountManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.feature.moment.common.bean.FriendState
import com.alrivio.feature.moment.friend.ui.view.GridDividerItemDecoration
import app.util5.dpToPx
import moment.Ids
import moment.Layouts
import app.ui.recycler.RecyclerItem
import app.router2.Router
import format.DataFormat
import app.tracking2.AnalyticsReporter

class FriendStateRowAdapter(val context: Context, friendStates: List<FriendState>?) : RecyclerItem<List<FriendState>, RecyclerView.ViewHolder>(friendStates) {

    private var listAdapter: FriendStateListAdapter? = null

    // 更新时同步到FriendStateListAdapter
    var friendStates = friendStates
        set(value) {
            field = value
            // If the new value is already a MutableList, that same instance is handed over.
            // Otherwise a mutable copy is made. A null list passes null.
            listAdapter?.updateItems((value as? MutableList<FriendState>) ?: value?.toMutableList())
        }

    /**
     * Read once when the row is built. The detail filter below compares against it, while the tap
     * check reads the current member at tap time.
     */
    private var member: Member? = AccountManager.getInstance().getCurrentMember()

    override fun getViewType(): Int {
        return Layouts.friendStateRow
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recycleView = holder.itemView.findViewById<RecyclerView>(Ids.friendStateList)
        // A new layout manager is set on every bind, so the list is always horizontal and not
        // reversed.
        recycleView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Built only once and attached to whichever list view is bound. Later binds only push the latest list.
        if (listAdapter == null) {
            listAdapter = FriendStateListAdapter { friendState, position ->
                if (friendState?.uid == AccountManager.getInstance().getCurrentMember().id && friendState?.current_state == null) {
                    val stat = "moment_type"
                    Router.route("/moment/publish_status")
                            .referPage("common_refer_page", stat)
                            .build()

                    AnalyticsReporter.trackClick("friends_moment", "status_my")

                } else {
                    // 跳转过滤掉自己Moment的列表
                    val moments = friendStates?.filterTo(ArrayList<FriendState>()) {
                        // Keeps every entry except your own stateless one, so the detail pager
                        // only receives real states.
                        !(it.uid == member?.id && it.current_state == null)
                    }
                    Router.route("/moment/friend_state_detail")
                            .addParameter("friendStates", moments, DataFormat.SERIALIZABLE)
                            .referPage("position", position)
                            .build()

                    AnalyticsReporter.trackClick("friends_moment", "status_friends")
                }
            }
        }
        // Skips setAdapter when this list view already holds the shared adapter. Repeated binds
        // then only refresh its data.
        if (recycleView?.adapter !== listAdapter) {
            recycleView?.adapter = listAdapter
        }
        listAdapter?.updateItems((friendStates as? MutableList<FriendState>) ?: friendStates?.toMutableList())

        // The decoration is added only while the view has none. Without this check, rebinding a
        // recycled view would stack another divider each time and widen the gaps.
        if (recycleView?.itemDecorationCount == 0) {
            recycleView?.addItemDecoration(GridDividerItemDecoration(10.dpToPx(), 0.dpToPx()))
        }
    }

    fun getUidList(): List<String>? {
        // A null uid becomes an empty string, so the result has one entry per item, in the same
        // order.
        return listAdapter?.items?.map { return@map it.uid ?: "" }
    }

    fun updateMemberStates(memberStates: List<MemberStateExtModel>?) {
        listAdapter?.updateStateExts(memberStates)
    }

}
