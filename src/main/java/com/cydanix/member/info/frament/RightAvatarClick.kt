/*
 * Click handler that opens the member info page for the given user, tagged as coming from the
 * right avatar.
 */
package com.cydanix.member.info.frament

import android.view.View
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import app.router2.Router

class RightAvatarClick(private val user: RalrirelFriendBean.User?) : (View) -> Unit {
    override fun invoke(it: View) {
        // Nothing happens when the user or its id is null.
        user?.id?.let {
            Router.route("/member/info")
                .addParameter("id", it)
                .addParameter("from_tag", "right_avatar")
                .build()
        }
    }
}
