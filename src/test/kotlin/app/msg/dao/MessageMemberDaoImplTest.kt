/*
 * Checks, through the shared AppDatabase, that inserting an existing member row again keeps the
 * avatar stored for it. onDb hands a block to AppDatabase.execute and blocks on a latch until the
 * block has run. It then returns the block's result to the test thread. tearDown closes the
 * database and drops the instance, so the next test opens a fresh one.
 */
package app.msg.dao

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageMemberDaoImplTest {

    @After
    fun tearDown() {
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).close()
        AppDatabase.destroyInstance()
    }

    private fun <T> onDb(block: (AppDatabase) -> T): T {
        // CoreCommon is given the application context before the database is reached.
        CoreCommon.init(ApplicationProvider.getApplicationContext())
        var result: Any? = null
        val done = CountDownLatch(1)
        AppDatabase.execute { db -> result = block(db); done.countDown() }
        // The wait is capped at ten seconds. If the block has not finished by then, result is
        // still null and that null is what is returned.
        done.await(10, TimeUnit.SECONDS)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /** Saving a member list again keeps the avatar stored for a member already there. */
    @Test
    fun savingKnownMemberAgainKeepsStoredAvatar() {
        onDb { db ->
            db.memberDao.insertMembers(listOf(MessageMemberBean().apply { id = "7"; member_id = 7; nick_name = "Ann" }))
            db.memberDao.updateAvatar("7", "a.png")
            // The second insert carries no avatar_url. The assertion below expects the earlier
            // a.png to survive it rather than be overwritten with nothing.
            db.memberDao.insertMembers(listOf(MessageMemberBean().apply { id = "7"; member_id = 7; nick_name = "Ann" }))
        }
        assertEquals("a.png", onDb { it.memberDao.getMember("7")?.avatar_url })
    }
}
