package com.cydanix.msg.msg_api.conversation

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.room.MultiInstanceInvalidationService
import app.common2.AppState
import app.dialog2.IdleTimer
import app.locale2.LocaleManager
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.alrivio.core.rtc.RtcService
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import com.velneto.core.uikit.picker.PickerDelegateFragment
import core.common.CoreCommon
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import media.FileItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.NoOpNavigator

/**
 * In an open chat with 2002: E6, the bar's double-mic button (DoubleMicJoinAction -> /chat/join_double_mic_room)
 * checks the coins, asks, gets the invite for the partner and enters its room; E3, a picked photo is sent and shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationFragmentTest {
    private val posts = mutableListOf<String>()
    @Volatile private var coins = 500
    @Volatile private var invite = """{"code":0,"data":{"room_id":88,"password":"pw"}}"""
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(posts) { posts += "$path $body" }
            val sentId = if ("AudioDef" in body) "92" else "91"
            val reply = when {
                path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_count":$coins}}"""
                path.endsWith("both_audio_invite") -> invite
                path.endsWith("chats/v6/send_msg") -> """{"id":"$sentId","seq_id":"$sentId","conversation":{"id":"c1"},"content":"http://cdn/$sentId","code":0}"""
                path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"2002"}}"""
                path.endsWith("join_room") -> """{"code":0,"data":{"id":"88","room_type":20001,"mode":1}}"""
                else -> """{"code":0,"data":null}"""
            }.toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, reply.size.toLong()); ex.responseBody.use { it.write(reply) }
        }
        start()
    }
    // On a device the app's HTTP answers come on the main thread (where its dialogs are made); OkHttp's own
    // threads would take them on the JVM, so here each call runs on the thread that makes it.
    private val direct = com.google.common.util.concurrent.MoreExecutors.newDirectExecutorService()
    private val executorField = okhttp3.Dispatcher::class.java.getDeclaredField("executorService").apply { isAccessible = true }
    private val dispatcher get() = app.client.NetworkManager.getFullOkHttpClient().dispatcher()
    private val appContext = CoreCommon.contextRef
    private val ctx get() = AppState.topActivity!!.application
    private val oldNavigator = NavigationManager.mDefaultNavigator
    private val oldTop = AppState.topActivity
    private val oldBackground = AppState.isInBackground
    private val opened = mutableListOf<Fragment>()
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java)

    @Before
    fun setUp() {
        val activity = screen.setup().get()
        val ctx = activity.application
        // Room's invalidation service is not in this manifest: binding it fails, as on a device without it.
        shadowOf(ctx).declareComponentUnbindable(ComponentName(ctx, MultiInstanceInvalidationService::class.java))
        CoreCommon.init(ctx)
        StorageManager.initialize3(ctx)
        StorageManager.defaultStorage.putString("pre_local_user_id", "7") // signed in as member 7
        StorageManager.defaultStorage.putString("pre_local_user_token", "t")
        FirebaseApp.initializeApp(ctx)
        LocaleManager.init(ctx, false)
        Router.initialize(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        executorField.set(dispatcher, direct)
        AppState.topActivity = activity
        AppState.isInBackground = true // as while the app's activity is resumed
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun navigateTo(builder: FragmentNavBuilder) { builder.fragment?.let { opened += it } }
        })
        DranoLorModule.isJoining = false
        app.dranolor.state.DranoLorState.currentRoom = null // no room another test left the user in
        app.dranolor.state.DranoLorState.inGame = false
        RtcService.config { zegoAppId = "1001"; zegoSign = "test-sign" }
    }

    @After
    fun tearDown() {
        screen.destroy() // the chat leaves the event bus
        executorField.set(dispatcher, null)
        AppDatabase.getDatabase(ctx).close()
        AppDatabase.destroyInstance()
        listOf("pre_local_user_id", "pre_local_user_token").forEach { StorageManager.defaultStorage.remove(it) }
        server.stop(0)
        app.client.NetworkManager.reset()
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
        AppState.topActivity = oldTop
        AppState.isInBackground = oldBackground
        CoreCommon.init(appContext?.get())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Opens the chat with 2002, as the chat route does (conversation id argument, partner through the injection). */
    private fun openChat(): ConversationFragment {
        val saved = CountDownLatch(1)
        AppDatabase.withDatabase { it.msgDao.insertConversation(ConversationBean().apply { id = "c1"; user_id = "2002"; conversation_type = "Normal" }); saved.countDown() }
        saved.await(10, TimeUnit.SECONDS)
        val chat = ConversationFragment().apply { arguments = Bundle().apply { putString("conversation_id", "c1") }; targetId = "2002" }
        (AppState.topActivity as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        waitFor { chat.targetMember != null && chat.binding?.inputView?.listener != null }
        return chat
    }

    /** Taps the bar's double-mic button in the chat; returns the question asked and its confirm button. */
    private fun openEntry(): Pair<String, android.view.View> {
        openChat().binding!!.inputView.mView!!.ivRequest.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        return dialog.findViewById<TextView>(com.cydanix.R.id.tvContent).text.toString() to dialog.findViewById(com.cydanix.R.id.btnPositive)
    }

    private fun sent(suffix: String) = synchronized(posts) { posts.filter { it.substringBefore(' ').endsWith(suffix) } }

    @Test
    fun doubleMicGetsTheInviteAndEntersItsRoom() {
        val (text, confirm) = openEntry()
        assertEquals(ctx.getString(com.cydanix.R.string.doubleMicJoinTips, "300"), text)
        confirm.performClick()
        waitFor { opened.isNotEmpty() }
        assertTrue(sent("both_audio_invite").single(), "target_id=2002" in sent("both_audio_invite").single())
        val join = sent("join_room").single()
        assertTrue(join, "\"room_id\":88" in join && "\"password\":\"pw\"" in join)
        assertEquals("88", (opened.single() as PublicLiveFragment).requireArguments().getString("room_id"))
    }

    @Test
    fun tooFewCoinsOnlyOffersToBuyThem() {
        coins = 299
        val (text, _) = openEntry()
        assertEquals(ctx.getString(com.cydanix.R.string.doubleMicCoinInsufficientTips, "300"), text)
        assertTrue(sent("both_audio_invite").isEmpty())
    }

    @Test
    fun aRefusedInviteShowsTheServersReason() {
        invite = """{"code":504002,"error":"She is in another call"}"""
        var answer: Any? = "none"
        api.callbacks.ChatRepository().getBothAudioInvite("2002") { answer = it }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(null, answer)
        assertEquals("She is in another call", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(com.cydanix.R.id.tvContent).text.toString())
    }

    /** The chat keys each message it has put in its list (the server gives a sent photo id 91, a voice note 92). */
    private fun shown(chat: ConversationFragment, id: String) = chat.adapter?.getUnreadCounts()?.containsKey(id) == true

    @Test
    fun aPickedPhotoAndARecordedVoiceNoteAreSentAndShown() {
        val chat = openChat()
        val photo = java.io.File(ctx.cacheDir, "a.jpg").apply { writeText("pixels of a") }
        chat.binding!!.inputView.mView!!.ivGift.performClick()
        val key = PickerDelegateFragment.KEY_PICKER_RESULT
        waitFor { chat.childFragmentManager.findFragmentByTag(key) != null }
        // What the picker hands back once it has copied the chosen photo.
        chat.childFragmentManager.setFragmentResult(key, Bundle().apply { putParcelableArrayList(key, arrayListOf(FileItem().apply { path = photo.path })) })
        waitFor { shown(chat, "91") }
        val image = sent("send_msg").single()
        assertTrue(image, "2002" in image && "ImageDef" in image && "pixels of a" in image)
        assertTrue(image, "name=\"meta[content]\"; filename=\"a.jpg\"\r\nContent-Type: multipart/form-data" in image)
        // What the bar's recorder reports when a 3.5 s recording ends.
        val voice = java.io.File(ctx.cacheDir, "v.m4a").apply { writeText("sound") }
        chat.binding!!.inputView.getAudioRecordButton()!!.listener!!.onRecordFinished(Uri.parse(voice.path), 3500)
        waitFor { shown(chat, "92") }
        val audio = sent("send_msg").last()
        assertTrue(audio, "AudioDef" in audio && "sound" in audio && Regex("name=\"audio_duration\"\r\n(?:[^\r\n]+\r\n)*\r\n3500\r\n") in audio)
        assertTrue(shown(chat, "91") && shown(chat, "92"))
    }
}
