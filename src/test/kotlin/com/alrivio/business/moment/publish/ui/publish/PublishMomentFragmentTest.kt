package com.alrivio.business.moment.publish.ui.publish

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.google.firebase.FirebaseApp
import com.luck.picture.lib.entity.LocalMedia
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** F2: a moment's text and pictures reach moment/v6/moments; a saved draft fills the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublishMomentFragmentTest {
    private lateinit var server: HttpServer
    @Volatile private var request: Pair<String, String>? = null
    private val appContext = CoreCommon.contextRef
    private val answerLater = CountDownLatch(1)
    private val host: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java)
    private val picture = File.createTempFile("pic", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(application)
        StorageManager.initialize3(application)
        Router.initialize(application)
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            request = (ex.requestURI.path + "?" + URLDecoder.decode(ex.requestURI.rawQuery ?: "", "UTF-8")) to body
            answerLater.await(5, TimeUnit.SECONDS) // answered once the page is gone
            val answer = "{\"code\":0,\"data\":{\"moment_id\":\"m9\"}}".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        CoreCommon.init(application)
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(application) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        app.client.NetworkManager.reset()
        host.setup()
    }

    @After
    fun tearDown() {
        host.pause().stop().destroy()
        answerLater.countDown()
        server.stop(1)
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
        app.publish.PublishDraftStore().clearStorage()
    }

    private fun openPage(vararg medias: File): PublishMomentFragment {
        val root = FrameLayout(host.get()).apply { id = android.view.View.generateViewId() }
        host.get().setContentView(root)
        val page = PublishMomentFragment()
        page.setSelectedMediasFromPhotoAlbum(ArrayList(medias.map { LocalMedia().apply { path = it.path; mimeType = "image/jpeg" } }))
        host.get().supportFragmentManager.beginTransaction().add(root.id, page).commitNow()
        return page
    }

    @Test
    fun publishingPostsTheTextAndThePicture() {
        val page = openPage(picture)
        page.binding.etContent.setText("hello moments")
        page.binding.publishButton.performClick()
        repeat(250) { if (request == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val (url, body) = request ?: throw AssertionError("nothing was posted")
        assertTrue(url, url.startsWith("/moment/v6/moments?") && url.contains("content=hello moments"))
        assertTrue(body.contains("name=\"images[image0]\""))
        assertEquals(64, body.substringAfter("\r\n\r\n").substringBefore("\r\n--").length)
    }

    @Test
    fun aPageOpenedWithoutMediaTakesUpTheSavedDraft() {
        val page = openPage(picture)
        page.binding.etContent.setText("half written")
        page.storeViewData()
        val again = openPage()
        assertEquals("half written", again.binding.etContent.text.toString())
        assertEquals(listOf(picture.path), again.mSelectedImages.map { it.path })
    }
}
