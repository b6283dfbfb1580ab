/*
 * Checks that withdrawing an invite from ChatInviteGameNotifyAdapter drops every row whose sender
 * and game both match it, while the other rows keep their order. The rows helper reads the adapter
 * back as a user would see it: it creates and binds one view holder per position and collects each
 * row's nickname text.
 */
package com.velneto.game.match.adapter

import android.widget.FrameLayout
import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.data.member.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** D2: the list of incoming game invites in chat drops an invite its sender withdrew. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatInviteGameNotifyAdapterTest {

    /**
     * The sender's id, member id and nickname are all the same string, so the nickname read from a
     * row names the sender. The invite expires one minute from now, counted in seconds.
     */
    private fun invite(game: Int, from: String) = ChatInviteGameNotifyBean(
        action = ChatInviteGameNotifyBean.ACTION_INVITE,
        gameTy = game,
        fromMember = Member().apply { id = from; member_id = from; nickname = from },
        inviteExpireAt = System.currentTimeMillis() / 1000 + 60
    )

    /** The sender shown on each row. */
    private fun rows(adapter: ChatInviteGameNotifyAdapter): List<String> {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        return (0 until adapter.itemCount).map {
            val holder = adapter.onCreateViewHolder(parent, 0) as ChatInviteGameNotifyAdapter.ItemHolder
            adapter.onBindViewHolder(holder, it)
            holder.binding.tvNickname.text.toString()
        }
    }

    @Test
    fun aWithdrawnInviteRemovesEveryRowOfThatSenderAndGameOnly() {
        val adapter = ChatInviteGameNotifyAdapter()
        adapter.setItems(listOf(invite(7, "a"), invite(8, "a"), invite(7, "b"), invite(7, "a")), true)

        adapter.removeInvite(invite(7, "a"))

        // a's invite to game 8 and b's invite stay, in their order
        assertEquals(listOf("a", "b"), rows(adapter))
        adapter.removeInvite(invite(8, "a"))
        assertEquals(listOf("b"), rows(adapter))
    }
}
