/*
 * Click handler that opens the full-size picture screen with the given user's avatar as its only
 * entry.
 */
package com.cydanix.member.info.frament

import android.view.View
import com.cydanix.member.common.ui.BigPictureFragment
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import app.navigation2.NavigationManager

class AvatarPreviewClick(private val user: RalrirelFriendBean.User?) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null user or a missing avatar_url still opens the screen; the single list entry is
        // then the fallback given here.
        val avatarUrl = user?.avatar_url ?: ""
        NavigationManager.navigate(BigPictureFragment.newInstance(
            arrayListOf(avatarUrl))
        )
    }
}
