/*
 * Reports a long press on a conversation row, with its position and view.
 */
package chat.ui

import android.view.View

interface ConversationLongClickListener {
    fun onConversationListLongClick(position: Int, view: View)
}
