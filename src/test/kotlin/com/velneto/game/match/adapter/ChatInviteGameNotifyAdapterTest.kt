package com.velneto.game.match.adapter

import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.data.member.Member
import org.junit.Assert.assertEquals
import org.junit.Before
import com.google.firebase.FirebaseApp
import org.junit.Test
import app.auth5.AuthManager
import app.storage.mmkv.StorageManager
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D2: the list of incoming game invites in chat drops expired and withdrawn invites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatInviteGameNotifyAdapterTest {

    @Before
    fun setUp() {
        // an expiry is reported through ChatInviteGameManager to analytics (Firebase)
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        StorageManager.initialize3(RuntimeEnvironment.getApplication())
        AuthManager.saveUserId("1001")
    }

    private fun invite(game: Int, from: String, expiresInSec: Long) = ChatInviteGameNotifyBean(
        action = ChatInviteGameNotifyBean.ACTION_INVITE,
        gameTy = game,
        fromMember = Member().apply { id = from; member_id = from; nickname = from },
        inviteExpireAt = System.currentTimeMillis() / 1000 + expiresInSec
    )

    /** The senders' names as the rows show them. */
    private fun senders(adapter: ChatInviteGameNotifyAdapter): List<String> {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        return (0 until adapter.itemCount).map {
            val holder = adapter.onCreateViewHolder(parent, 0) as ChatInviteGameNotifyAdapter.ItemHolder
            adapter.onBindViewHolder(holder, it)
            holder.binding.tvNickname.text.toString()
        }
    }

    @Test
    fun expiredInvitesLeaveTheListAndTheOthersKeepTheirOrder() {
        val adapter = ChatInviteGameNotifyAdapter()
        adapter.setItems(listOf(invite(7, "a", -5), invite(7, "b", 60), invite(8, "c", 0), invite(8, "d", 30)), true)

        adapter.removeExpired()

        assertEquals(listOf("b", "d"), senders(adapter))
    }

    @Test
    fun aWithdrawnInviteRemovesEveryRowOfThatSenderAndGameOnly() {
        val adapter = ChatInviteGameNotifyAdapter()
        adapter.setItems(listOf(invite(7, "a", 60), invite(8, "a", 60), invite(7, "b", 60), invite(7, "a", 50)), true)

        adapter.removeInvite(invite(7, "a", 0))

        // left: a's invite to game 8 and b's invite
        assertEquals(listOf("a", "b"), senders(adapter))
    }
}
