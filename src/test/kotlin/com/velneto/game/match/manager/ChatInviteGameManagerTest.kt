/*
 * Drives ChatInviteGameManager only through handleInviteMessage and reads its state back with
 * findReceivedInvite and findSentInvite, keyed by the other member's numeric id. Which lookup an
 * invite lands in follows from whether its sender is the signed-in user, whose id setUp saves as
 * 1001. The manager is called on its type, so its state can carry from one test to the next, and
 * each test uses peer ids no other test uses.
 */
package com.velneto.game.match.manager

import app.auth5.AuthManager
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.data.member.Member
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** D2: game invites in chat, as the socket delivers them (invite, cancel, expiry, own invites). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatInviteGameManagerTest {

    @Before
    fun setUp() {
        StorageManager.initialize3(RuntimeEnvironment.getApplication())
        // The signed-in user is 1001: a message from 1001 is the user's own invite, and one sent
        // to 1001 is a received invite.
        AuthManager.saveUserId("1001")
    }

    /**
     * Every message is for game 7. The expiry is an absolute time in seconds, so a negative
     * expiresInSec gives an invite that has already expired, as with -5 in expiredInviteIsNotKept.
     */
    private fun msg(action: Int, from: String, to: String, expiresInSec: Long) = ChatInviteGameNotifyBean(
        action = action,
        gameTy = 7,
        fromMember = Member().apply { id = from; member_id = from },
        invitedMember = Member().apply { id = to; member_id = to },
        inviteExpireAt = System.currentTimeMillis() / 1000 + expiresInSec
    )

    @Test
    fun receivedInviteStaysUntilTheSenderCancelsIt() {
        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_INVITE, "2002", "1001", 60))
        assertNotNull(ChatInviteGameManager.findReceivedInvite(2002))
        // A received invite is not also listed as sent to its sender.
        assertNull(ChatInviteGameManager.findSentInvite(2002))

        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_CANCEL, "2002", "1001", 60))
        assertNull(ChatInviteGameManager.findReceivedInvite(2002))
    }

    @Test
    fun expiredInviteIsNotKept() {
        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_INVITE, "2003", "1001", -5))
        assertNull(ChatInviteGameManager.findReceivedInvite(2003))
    }

    @Test
    fun ownInviteIsASentInviteUntilAccepted() {
        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_INVITE, "1001", "3003", 60))
        assertNotNull(ChatInviteGameManager.findSentInvite(3003))
        // The user's own invite is looked up by the invited member, 3003, and is not found as an
        // invite received from the user's own id.
        assertNull(ChatInviteGameManager.findReceivedInvite(1001))

        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_ACCEPT, "1001", "3003", 60))
        assertNull(ChatInviteGameManager.findSentInvite(3003))
    }

    @Test
    fun cancellingOneSentInviteKeepsTheOtherPeers() {
        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_INVITE, "1001", "3004", 60))
        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_INVITE, "1001", "3005", 60))

        // Cancelling the invite to 3004 must leave the one to 3005, so sent invites are kept apart
        // per invited member.
        ChatInviteGameManager.handleInviteMessage(msg(ChatInviteGameNotifyBean.ACTION_CANCEL, "1001", "3004", 60))
        assertNotNull(ChatInviteGameManager.findSentInvite(3005))
    }
}
