/*
 * Unlike the holders above, this one takes a binding already made and passes its root to
 * RecyclerView as the row view.
 */
package com.cydanix.msg.msg_api.conversation.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemNotifySwitchBinding

class NotifyViewHolder(val binding: MsgViewItemNotifySwitchBinding) : RecyclerView.ViewHolder(binding.root) {

}
