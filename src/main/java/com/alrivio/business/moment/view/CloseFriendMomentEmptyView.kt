/*
 * An empty-state panel that inflates its own layout into itself, and whose bindData wires the
 * invite button to a caller callback through a double-click guard.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrivio.core.common.listeners.NoDoubleClickListener
import moment.R

class CloseFriendMomentEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_close_friend_moment_empty, this)
    }

    fun bindData(hasFriend: Boolean, inviteCallback: () -> Unit) {
        // The lookup is nullable, so a layout without this button just skips the listener.
        val inviteBtn = findViewById<View?>(R.id.invite_friends)
        inviteBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                inviteCallback()
            }

        })
    }
}
