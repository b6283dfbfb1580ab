/*
 * Holds one RecyclerView row, binding its view to MsgViewItemCpRoomEnterBinding once at
 * construction so adapters reuse it on every rebind.
 */
package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemCpRoomEnterBinding

class ConversationCPEnterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = MsgViewItemCpRoomEnterBinding.bind(itemView)
}
