package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * base msg viewHolder
 */
open class BaseMsgViewHolder(itemView: View):
    RecyclerView.ViewHolder(itemView)
