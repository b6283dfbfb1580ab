/*
 * Per-tick handler for an add-friend countdown: while the bean's add-playmate time is valid it
 * rebinds the row's countdown, otherwise it cancels that countdown and refreshes the row. The
 * holder must be an AddFriendApplyHolder or the cast throws.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

internal class AddFriendTimeHandler(
    private val bean: PublicLiveChatMsgBean,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ChatListAdapter,
    private val position: Int
) : Function1<Long, Unit> {

    private fun handleTimeValidity() {
        if (bean.isAddPlaymateTimeWithinValidity()) {
            (holder as ChatListAdapter.AddFriendApplyHolder).bindApplyCountdown(bean)
        } else {
            (holder as ChatListAdapter.AddFriendApplyHolder).countdown?.cancel()
            // Uses the position captured at construction, not the holder's current one.
            adapter.notifyItemChanged(position)
        }
    }

    override fun invoke(it: Long) {
        handleTimeValidity()
    }
}
