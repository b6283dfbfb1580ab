/*
 * Keeps a RecyclerView row with its MsgViewItemFamilyRecommendBinding, created once when the
 * holder is built, so adapters set child views directly.
 */
package com.cydanix.msg.msg_api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.databinding.MsgViewItemFamilyRecommendBinding

class ConversationFamilyRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = MsgViewItemFamilyRecommendBinding.bind(itemView)
}
