/*
 * Wraps one RecyclerView row; the binding is made from itemView in the constructor, so that view
 * must match MsgViewItemConversationListBinding's layout or bind() throws.
 */
package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemConversationListBinding

class ConversationListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = MsgViewItemConversationListBinding.bind(itemView)
}
