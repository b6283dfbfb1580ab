package com.cydanix

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.navigation2.NavigationManager
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
import com.cydanix.app.App
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import server.ReplacementApiServer
import server.ReplacementSocketServer
import java.io.File

/**
 * The start: Robolectric creates the manifest's application (App: attachBaseContext, onCreate),
 * then the launcher activity (MainActivity) is created, started and resumed, with the replacement
 * API server and its socket side on the ports that res/values/api_settings.xml names. A fresh
 * install is logged out, so the first screen the code chooses is the login guide. The screen (PNG)
 * and the app's log go to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    companion object {
        private lateinit var server: ReplacementApiServer
        private lateinit var socket: ReplacementSocketServer

        // Runs before Robolectric creates the app, whose start calls the API at once.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ReplacementApiServer.start(31310)
            socket = ReplacementSocketServer.start(31311)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            socket.stop()
        }
    }

    private var started: ActivityController<MainActivity>? = null

    // Robolectric makes a new App per test in one JVM; each starts Koin. The activity ends with the test,
    // so its login guide no longer hears a later test's login (it would open /home a second time).
    @After
    fun stopApp() {
        runCatching { started?.pause()?.stop()?.destroy() }
        stopKoin()
        // Nor App.onTerminate, which a device never calls and which would cancel the process-wide
        // CoreCommon.appScope that a later test's App (same JVM, same classes) starts with.
        RuntimeEnvironment.application = null
    }

    @Test
    fun aLoggedOutStartShowsTheLoginGuide() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is App)

        // Android runs the manifest's providers at the start; Robolectric runs none by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { started = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val first = NavigationManager.getCurrentFragment()
        assertTrue("first screen is $first", first is LoginGuideFragment)
        assertTrue(first!!.isResumed)

        val out = File("target/start").apply { mkdirs() }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The start's calls leave on OkHttp's threads; give them time to arrive.
        val deadline = System.currentTimeMillis() + 20_000
        while (server.requests().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        File(out, "app.log").writeText(ShadowLog.getLogs().joinToString("\n") { "${it.type} ${it.tag}: ${it.msg}" } +
            "\n\nAPI server:\n" + server.requests().joinToString("\n"))
        assertTrue("the API calls of the start reached the server", server.requests().isNotEmpty())
    }
}
