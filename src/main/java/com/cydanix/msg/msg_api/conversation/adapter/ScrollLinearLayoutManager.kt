package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Layout manager of the conversation list; the list fragment subclasses it to choose the
 * directions it scrolls in.
 */
open class ScrollLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout)
