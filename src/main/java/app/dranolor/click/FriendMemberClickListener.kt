/*
 * A (View) -> Unit click callback that reports its bound member to the chat listener. A null
 * listener makes the click do nothing.
 */
package app.dranolor.click

import android.view.View
import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.alrivio.core.common.data.live.DranoLorMember

class FriendMemberClickListener(
    private val listener: ChatListAdapter.ChatActionListener?,
    private val member: DranoLorMember
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        listener?.onMemberClick(member)
    }
}
