/*
 * A (View) -> Unit click callback that passes its bound member to onMemberClick. The click does
 * nothing when the listener is null.
 */
package app.dranolor.click

import android.view.View
import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.alrivio.core.common.data.live.DranoLorMember

class FriendMemberViewClickListener(
    private val listener: ChatListAdapter.ChatActionListener?,
    private val member: DranoLorMember
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        listener?.onMemberClick(member)
    }
}
