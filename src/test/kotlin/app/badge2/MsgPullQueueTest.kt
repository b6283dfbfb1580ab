package app.badge2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import chat.ui.MsgListCallback
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.sun.net.httpserver.HttpServer
import app.locale2.LocaleManager
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Job E4: pulled messages are stored, their conversation counts them unread, the pull position moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsgPullQueueTest {
    private val pulls = mutableListOf<String>()
    private val replies = mutableListOf<String>()
    private val msg = """{"id":"m5","seq_id":"35","conversation_id":"c9","member_id":"55","created_at":"1700",
        "meta_type":"TextDef","content":"{\"content\":\"hey\"}","msg_preview":"hey",
        "conversation":{"id":"c9","conversation_type":"Normal","user":{"id":"55","nick_name":"Bob"}}}"""
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 47310), 0).apply {
        createContext("/") { ex ->
            val list = if (!ex.requestURI.path.endsWith("pull_msg")) "[]"
            else synchronized(pulls) { pulls.add(ex.requestURI.query); replies.removeFirstOrNull() ?: "[]" }
            val bytes = """{"code":0,"error":"","data":{"msg_list":$list,"is_over":true}}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        CoreCommon.init(ctx)
        LocaleManager.init(ctx, false)
        val url = ctx.getString(com.cydanix.R.string.api_base_url)
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
    }

    @After
    fun tearDown() {
        server.stop(0)
        AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).close()
        AppDatabase.destroyInstance()
        CoreCommon.init(appContext?.get())
    }

    private fun <T> onDb(block: (AppDatabase) -> T): T? {
        var result: T? = null
        val done = CountDownLatch(1)
        AppDatabase.execute { db -> result = block(db); done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        return result
    }

    private fun pull(): List<MsgBean>? {
        var loaded: List<MsgBean>? = null
        val done = CountDownLatch(1)
        // Queued as the app does; the queue's own thread pulls.
        MsgPullQueue.addRequest(ChatParams(endCallback = object : MsgListCallback {
            override fun onMessagesLoaded(msgList: MutableList<MsgBean>?) { loaded = msgList; done.countDown() }
        }, needAutoRefresh = false))
        done.await(20, TimeUnit.SECONDS)
        return loaded
    }

    @Test
    fun recalledMessageIsLockedAndItsConversationSaysSo() {
        replies += "[$msg]"
        replies += """[{"id":"m6","seq_id":"36","conversation_id":"c9","member_id":"55","created_at":"1800",
            "meta_type":"ControlCommandMsgDef","content":"{\"msg_id\":\"m5\",\"events\":[1]}",
            "conversation":{"id":"c9","conversation_type":"Normal","user":{"id":"55"}}}]"""
        pull()
        var lock: Int? = null
        repeat(50) { if (lock != -3) { lock = onDb { it.syncDao.getMessage("m5")?.msg_lock }; Thread.sleep(20) } }
        assertEquals(-3, lock)
        val recalled = ApplicationProvider.getApplicationContext<Application>().getString(com.cydanix.R.string.msg_recalled_by_other)
        assertEquals(recalled, onDb { it.msgDao.getConversation("c9")?.msg_preview })
    }

    @Test
    fun pulledMessageIsStoredAndCountedUnread() {
        replies += "[$msg]"
        val loaded = pull()
        // The first pull starts from 0 as a first pull; the next one goes on from the stored sync state.
        assertEquals(listOf("seq_id=0&is_first=1", "seq_id=35&is_first=-1"), pulls)
        assertEquals(emptyList<MsgBean>(), loaded)
        assertEquals("{\"content\":\"hey\"}", onDb { it.syncDao.getMessage("m5")?.content })
        assertEquals(1, onDb { it.msgDao.getConversation("c9")?.unreadCount })
        assertEquals("35", onDb { it.chatDao.getLastMsgId("0")?.lastId })
    }
}
