/*
 * Exercises the app's SQLite database through three DAOs: syncDao for messages, memberDao for
 * senders and msgDao for conversations. Every DAO call goes through onDb. onDb hands the block to
 * AppDatabase.execute and blocks the test thread on a latch until the block finishes, so each
 * assertion sees the writes made before it. After each test the shared instance is closed and
 * destroyed, so the next test gets a new instance.
 */
package com.cydanix.msg.msg_common.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Job X7: chat messages, conversations and members kept in the app's SQLite database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @After
    fun tearDown() {
        // Closing comes before destroyInstance, because once the instance is dropped getDatabase
        // would return a different one.
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).close()
        AppDatabase.destroyInstance()
    }

    /** Runs the block the way the app does, on the database's query executor. */
    private fun <T> onDb(block: (AppDatabase) -> T): T {
        CoreCommon.init(ApplicationProvider.getApplicationContext())
        var result: Any? = null
        val done = CountDownLatch(1)
        AppDatabase.execute { db -> result = block(db); done.countDown() }
        // Waits at most ten seconds. If the block has not finished by then, result is still null
        // and the cast returns null, so a stall shows up as a failed assertion rather than a stuck
        // test.
        done.await(10, TimeUnit.SECONDS)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Builds a text message in conversation c1 from member 7. Its created_at orders it against
     * other messages, and its content holds the JSON body the assertions compare.
     */
    private fun msg(id: String, at: String, text: String) = MsgBean().apply {
        this.id = id; seq_id = id; conversation_id = "c1"; member_id = "7"; created_at = at
        meta_type = "TextDef"; content = "{\"content\":\"$text\"}"
    }

    @Test
    fun savedMessagesAndConversationsReadBack() {
        onDb { db ->
            db.syncDao.insertMessages(listOf(msg("m1", "100", "hi"), msg("m2", "200", "there")))
            db.memberDao.insertMembers(listOf(MessageMemberBean().apply { id = "7"; member_id = 7; nick_name = "Ann" }))
            db.msgDao.insertConversation(ConversationBean().apply { id = "c1"; user_id = "7"; unreadCount = 2 })
        }
        // m2 was stored with created_at 200 and m1 with 100, so the latest message in c1 is m2 and
        // its content reads "there".
        assertEquals("{\"content\":\"there\"}", onDb { it.syncDao.getLatestMessage("c1")?.content })
        assertEquals("m1", onDb { it.syncDao.getMessage("m1")?.id })
        // queryMembers yields one row per message in c1 joined to its sender, so two messages from
        // member 7 give "Ann" twice.
        assertEquals(listOf("Ann", "Ann"), onDb { it.syncDao.queryMembers("c1", 10)?.map { m -> m.nick_name } })
        assertEquals(2, onDb { it.msgDao.getConversation("c1")?.unreadCount })

        onDb { it.syncDao.deleteMessage("m2") }
        // Once m2 is deleted, m1 is the latest message. deleteMessages then empties c1, so no
        // latest message is found.
        assertEquals("m1", onDb { it.syncDao.getLatestMessage("c1")?.id })
        onDb { it.syncDao.deleteMessages("c1") }
        assertNull(onDb { it.syncDao.getLatestMessage("c1") })
    }

    /** Edits of a stored message (insert replaces the row) and a page row read as a message with its sender. */
    @Test
    fun storedMessageEditedAndReadWithSender() {
        onDb { db ->
            db.syncDao.insertMessage(msg("m1", "100", "old"))
            db.memberDao.insertMembers(listOf(MessageMemberBean().apply { id = "7"; member_id = 7; nick_name = "Ann" }))
            // Inserting m1 a second time with new content replaces the stored row rather than
            // adding another one, as the single-row page below confirms.
            db.syncDao.insertMessage(msg("m1", "100", "new"))
            // The avatar is updated after the member exists, and the getMember read at the end
            // must see the new value.
            db.memberDao.updateAvatar("7", "a.png")
        }
        // Each row becomes a message through newMsg().data, which carries the message content and
        // the sender's member record together.
        val page = onDb { it.syncDao.queryMembers("c1", 10) }!!.map { it.newMsg().data }
        assertEquals(listOf("{\"content\":\"new\"}"), page.map { it.content })
        assertEquals("Ann", page[0].member?.nick_name)
        assertEquals("a.png", onDb { it.memberDao.getMember("7")?.avatar_url })
    }
}
