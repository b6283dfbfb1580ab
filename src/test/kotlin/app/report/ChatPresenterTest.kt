package app.report

import android.os.Looper
import app.badge2.MsgContentCrypto
import chat.ui.ChatView
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/** Job E2: a text message typed in a one-to-one chat goes out encrypted and the chat takes the sent message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatPresenterTest {
    private val bodies = mutableListOf<String>()
    @Volatile private var sendReply = """{"id":"901","seq_id":"901","meta_type":"TextDef","content":"sent","code":0,"conversation_id":"c1"}"""
    // The loopback address and port of res/values/api_settings.xml (the app's API host here).
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 47310), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val reply = if (ex.requestURI.path.endsWith("chats/v6/send_msg")) {
                synchronized(bodies) { bodies.add(body) }
                sendReply
            } else """{"code":404,"error":"unknown"}"""
            val bytes = reply.toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        CoreCommon.init(RuntimeEnvironment.getApplication())
        val url = RuntimeEnvironment.getApplication().getString(com.cydanix.R.string.api_base_url)
        app.network.NetworkManager.initWith(RuntimeEnvironment.getApplication()) {
            urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url
        }
    }

    @After
    fun stop() {
        server.stop(0)
        CoreCommon.init(appContext?.get())
    }

    private class View : ChatView {
        var cleared = 0
        var sendEnabled: Boolean? = null
        override fun loadMemberInfo(member: Member) {}
        override fun attachConversation(conversation: ConversationBean?) {}
        override fun notifyTranslate(language: String?) {}
        override fun loadConversationMsg(needClear: Boolean, list: MutableList<MsgBeanImpl>?) {}
        override fun updateMemberRelation(relation: MemberRelation?) {}
        override fun notifyHighRiskHint(chatInfo: Member) {}
        override fun setConversationId(conversationId: String?) {}
        override fun clearMessageInput() { cleared++ }
        override fun onBindChatBubble(selfChatFrame: Int, targetChatFrame: Int) {}
        override fun updateInviteState(success: Boolean) {}
        override fun sendButtonEnable(enable: Boolean) { sendEnabled = enable }
    }

    private fun send(view: View, done: () -> Boolean) {
        ChatPresenter(view).sendMessageText("2002", "hello there", "Normal", null, null)
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun textMessageIsSentEncryptedAndClearsTheInput() {
        val view = View()
        send(view) { view.cleared > 0 }
        assertEquals(1, view.cleared)
        assertEquals(true, view.sendEnabled)
        val body = synchronized(bodies) { bodies.single() }
        assertTrue(body, body.contains("2002") && body.contains("TextDef"))
        // The text part is what the message codec makes of the typed text (the native cipher on a
        // device; without it the codec keeps the text as typed).
        val content = Regex("name=\"meta\\[content]\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").find(body)!!.groupValues[1]
        assertEquals(MsgContentCrypto.encryptContent("hello there"), content)
    }

    @Test
    fun refusedTextKeepsTheInputForAnotherTry() {
        // Code 20200: the server refused the text (sensitive content); the typed text stays.
        sendReply = """{"id":"0","code":20200,"error":"refused"}"""
        val view = View()
        send(view) { synchronized(bodies) { bodies.isNotEmpty() } && view.sendEnabled != null }
        Thread.sleep(200)
        assertEquals(true, view.sendEnabled)
        assertEquals(0, view.cleared)
    }
}
