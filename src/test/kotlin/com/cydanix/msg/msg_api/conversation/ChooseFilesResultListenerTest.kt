package com.cydanix.msg.msg_api.conversation

import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.event.EventBusHelper
import app.msg.event.MsgEvent
import app.report.ChatPresenter
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.sun.net.httpserver.HttpServer
import com.velneto.core.uikit.picker.PickerDelegateFragment
import core.common.CoreCommon
import media.FileItem
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** Job E3: photos picked in a chat are uploaded one by one to send_msg and each sent one reaches the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseFilesResultListenerTest {
    private val bodies = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val sent = ex.requestURI.path.endsWith("chats/v6/send_msg")
            if (sent) synchronized(bodies) { bodies += body }
            val n = synchronized(bodies) { bodies.size }
            val type = if ("AudioDef" in body) "AudioDef" else "ImageDef"
            val reply = (if (sent) """{"id":"9$n","seq_id":"9$n","meta_type":"$type","content":"http://cdn/$n","code":0}"""
                else """{"code":0,"data":null}""").toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, reply.size.toLong()); ex.responseBody.use { it.write(reply) }
        }
        start()
    }
    private val shown = mutableListOf<MsgEvent>()
    private val subscriber = object { @Subscribe fun on(e: MsgEvent) { synchronized(shown) { shown += e } } }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        EventBusHelper.register(subscriber)
    }

    @After
    fun tearDown() {
        EventBusHelper.unregister(subscriber)
        server.stop(0)
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
    }

    private fun chat() = ConversationFragment().apply {
        conversation = ConversationBean().apply { user_id = "2002"; conversation_type = "Normal" }
        conversationPresenter = ChatPresenter(this)
    }

    private fun file(name: String, text: String) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(text) }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun pickedPhotosAreEachUploadedAndShown() {
        val picked = arrayListOf("a.jpg", "b.jpg").map { n -> FileItem().apply { path = file(n, "pixels of $n").path } }
        val key = PickerDelegateFragment.KEY_PICKER_RESULT
        ChooseFilesResultListener(chat()).invoke(key, Bundle().apply { putParcelableArrayList(key, ArrayList(picked)) })
        waitFor { synchronized(shown) { shown.size } >= 2 }
        val sent = synchronized(bodies) { bodies.toList() }
        assertEquals(2, sent.size)
        listOf("a.jpg", "b.jpg").forEachIndexed { i, n ->
            assertTrue(sent[i], "2002" in sent[i] && "ImageDef" in sent[i] && "pixels of $n" in sent[i])
            assertTrue(sent[i], Regex("name=\"meta\\[content]\"; filename=\"$n\"\r\nContent-Type: multipart/form-data").containsMatchIn(sent[i]))
        }
        assertEquals(listOf("http://cdn/1", "http://cdn/2"), synchronized(shown) { shown.map { it.msg.data.content } })
    }

    @Test
    fun aVoiceNoteGoesOutWithItsDuration() {
        chat().conversationPresenter!!.sendAudioMessage("2002", file("v.m4a", "voice"), "3500", "Normal")
        waitFor { synchronized(shown) { shown.isNotEmpty() } }
        val body = synchronized(bodies) { bodies.single() }
        assertTrue(body, "AudioDef" in body && "voice" in body)
        assertTrue(body, Regex("name=\"audio_duration\"\r\n(?:[^\r\n]+\r\n)*\r\n3500\r\n").containsMatchIn(body))
        assertEquals("AudioDef", synchronized(shown) { shown.single().msg.data.meta_type })
    }
}
