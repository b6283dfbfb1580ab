package testing

import app.config2.ConfigManager
import com.alrivio.feature.config.bean.AppConfiguration
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.room.MultiInstanceInvalidationService
import app.domain.WssDomainProvider
import app.event.EventBusHelper
import app.login.auth.AuthScene
import app.login.auth.LoginType
import app.navigation2.NavigationManager
import com.alrivio.core.wss.service.WssService
import com.alrivio.login.common.bean.LoginBean
import com.cydanix.MainActivity
import com.cydanix.app.App
import com.cydanix.home.MainFragment
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import loginresult.LoginResult2
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import server.ReplacementSocketServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app as a user starts it, for a job's test (`@get:Rule val run = AppRun()`): Robolectric has
 * created the manifest's App; [start] runs the manifest's start-up providers, points the network at
 * a loopback [server] (port 0) through NetworkManager.initWith, as BaseAppLifecycle.prepare does,
 * sets up MainActivity and, unless asked not to, logs in through the login guide's own result hook
 * (what the e-mail pages post), which ends on /home. After the test Koin is stopped and the session
 * cleared, as Robolectric makes a new App per test in one JVM.
 *
 * The server answers each request with [answer] (path without the leading "/", query, body), or
 * `{"code":0,"data":null}` where that gives null (to a message pull: nothing more); every request
 * is kept in [requests] as "METHOD path?query body".
 *
 * The app's real-time socket goes to [socket], the socket side of the replacement server (port 0),
 * whose domain [start] gives the socket's domain provider, as DomainInitializer does from the
 * setting. Android creates a started service that the manifest declares and hands it each start
 * intent; Robolectric only records the intents, so [idle] hands WssService's to one WssService.
 */
class AppRun : ExternalResource() {

    class Call(val method: String, val path: String, val query: String, val body: String,
               val headers: Map<String, List<String>> = emptyMap()) {
        override fun toString() = "$method $path${if (query.isEmpty()) "" else "?$query"} $body"
    }

    /** What the server answers; a test sets it before the calls it answers. */
    @Volatile var answer: (Call) -> String? = { null }

    val requests = CopyOnWriteArrayList<Call>()

    val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val call = Call(ex.requestMethod, ex.requestURI.path.removePrefix("/"), ex.requestURI.rawQuery ?: "",
                ex.requestBody.readBytes().toString(Charsets.UTF_8), ex.requestHeaders.toMap())
            requests += call
            // The message pull asks again until the server says it is over.
            val reply = (runCatching { answer(call) }.getOrNull()
                ?: if (call.path.endsWith("pull_msg")) """{"code":0,"data":{"msg_list":[],"is_over":true}}""" else """{"code":0,"data":null}""").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        executor = java.util.concurrent.Executors.newCachedThreadPool()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The socket side: a run reads its [ReplacementSocketServer.events] and pushes messages through it. */
    lateinit var socket: ReplacementSocketServer
    private var socketService: ServiceController<WssService>? = null
    private val startsHandedOn: MutableSet<Intent> = Collections.newSetFromMap(IdentityHashMap())

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val application: App get() = RuntimeEnvironment.getApplication() as App

    override fun before() {
        server.start()
        socket = ReplacementSocketServer.start(0)
        // A test without this rule ended its App with onTerminate (see after): the scope is live again.
        if (!CoreCommon.appScope.isActive) setStatic(CoreCommon::class.java, "appScope",
            CoroutineScope(CoreCommon.appScope.coroutineContext.minusKey(Job) + SupervisorJob()))
    }

    private fun setStatic(owner: Class<*>, name: String, value: Any?) {
        val field = owner.getDeclaredField(name)
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }

    override fun after() {
        // Each step on its own, and Koin stopped whatever failed before, so the next test's App can start.
        try {
            listOf<() -> Unit>(
                { if (::controller.isInitialized) controller.pause().stop().destroy() },
                { idle() },
                { socketService?.destroy() },
                { wss.WssClient.destroy(application) },
                // A new process has no room: an earlier test's room and its screen's holder stay in the statics.
                { app.dranolor.state.DranoLorState.run { currentRoom = null; dataHolder = null; liveManager = null; sessionHolder = null; gameStarted = false }
                  com.cydanix.dranolor.dranolor_api.DranoLorModule.isJoining = false },
                // Nor a dialog of the dialog queue: one that this activity's end let through to its stopped fragment
                // manager is never shown nor ended, and would hold every later dialog behind it.
                { val dialogs = com.alrivio.core.navigation.manager.DialogShowManager::class.java
                  setStatic(dialogs, "currentDialog", null)
                  ((dialogs.getDeclaredField("dialogQueue\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>).value as MutableList<*>).clear() },
                // Nor the server's review and permission state, which the next start fetches anew.
                { com.cydanix.DangerousFuncChecker.reset() },
                // Nor the mining game's risk switch that the review state closed (a new process starts it open).
                { com.velneto.game.mining.bean.MiningGameInfoBean.setRiskManagementClose(false) },
                // Nor the mining game's car (full, upgradable) and its count-down, which ticks on the process's
                // global scope: the next room's farm entry would pulse and tick with an earlier test's car.
                { guide.MiningGameRepository.run { stopCountDown(); resetMiningState() }
                  @Suppress("UNCHECKED_CAST")
                  (guide.MiningGameRepository::class.java.getDeclaredField("upgradeStateMutable").apply { isAccessible = true }
                      .get(null) as kotlinx.coroutines.flow.MutableStateFlow<app.mining.model.MiningCarEvent.MineCarFullEvent?>)
                      .value = app.mining.model.MiningCarEvent.MineCarFullEvent(isFull = false, canUpgrade = false, miningGameInfoBean = null) },
                // Nor the home guide's tips: a tip's step that this run's looper drops at its end (to the main
                // thread and back) would hold the guide's queue, and every later tip, for good.
                { val guide = app.guide.HomeWeakGuideController::class.java
                  fun field(owner: Any?, name: String) = (owner?.javaClass ?: guide).getDeclaredField(name).apply { isAccessible = true }.get(owner)
                  (field(null, "scope") as CoroutineScope).cancel()
                  (field(field(null, "taskQueue"), "scope") as CoroutineScope).cancel()
                  setStatic(guide, "scope", CoroutineScope(SupervisorJob() + Dispatchers.Main))
                  setStatic(guide, "taskQueue", app.guide.HomeWeakGuideViewTaskPriorityQueue())
                  listOf("pendingTips", "currentTips").forEach { setStatic(guide, it, null) }
                  guide.getDeclaredField("showDelay").apply { isAccessible = true }.setLong(null, 3_000) },
                // Nor the analytics SDK that this run's App started (a process starts it once): its task thread and its
                // loopers end, which every later clock step would wake, and it lets go of this App's instance.
                { val api = Class.forName("com.sensorsdata.analytics.android.sdk.AbstractSensorsDataAPI")
                  val instances = api.getDeclaredField("sInstanceMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>
                  instances.values.forEach { (api.getDeclaredField("mTrackTaskManagerThread").apply { isAccessible = true }.get(it)
                      as com.sensorsdata.analytics.android.sdk.core.tasks.TrackTaskManagerThread).stop() }
                  instances.clear()
                  Thread.getAllStackTraces().keys.filterIsInstance<android.os.HandlerThread>()
                      .filter { it.name == "SENSORS_DATA_THREAD" || it.name.endsWith("AnalyticsMessages.Worker") }.forEach { it.quit() } },
                // Nor the message pull's thread and its queued pulls (a process has one, started by its first pull):
                // left on, it would pull in the next run's start, whose network still has the settings' address.
                { val pull = app.badge2.MsgPullQueue::class.java
                  fun field(name: String) = pull.getDeclaredField(name).apply { isAccessible = true }
                  val thread = field("pullThread").get(null) as Thread?
                  app.badge2.MsgPullQueue.stop()
                  thread?.join(10_000)
                  (field("requestQueue").get(null) as MutableCollection<*>).clear()
                  field("pullThread").set(null, null)
                  field("stopped").setBoolean(null, false) },
                { app.network.NetworkManager.reset() },
                // Nor the members' stores that the cache holds on an earlier App's preferences: a new process opens them anew.
                { (app.storage.mmkv.StorageManager::class.java.getDeclaredField("storageCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear() },
                { app.auth5.AuthManager.logout() },
                { com.cydanix.msg.msg_common.database.AppDatabase.getDatabase(application).close() },
                { com.cydanix.msg.msg_common.database.AppDatabase.destroyInstance() },
            ).forEach { runCatching(it) }
        } finally {
            stopKoin()
            server.stop(0)
            socket.stop()
            // The process ends here, as far as the app's work goes; but Robolectric would also call
            // App.onTerminate, which a device never calls and which cancels the process-wide
            // CoreCommon.appScope that the next test's App (same JVM, same classes) starts with.
            CoreCommon.appScope.coroutineContext[Job]?.cancelChildren()
            RuntimeEnvironment.application = null
        }
    }

    /** The start: providers, the network pointed at [server], MainActivity; then the login, unless [loggedIn] is false. */
    fun start(loggedIn: Boolean = true, userId: String = "7", token: String = "token-7"): MainActivity {
        // Android binds a service that the manifest declares to that service; Robolectric binds
        // to what it is given, so it is given the declared service's own binder. A database that
        // the App's own start opened asked for it before this rule could hand the binder on, and
        // Robolectric connects that one to nothing (a null name), as a device never does: let go.
        val invalidation = Robolectric.buildService(MultiInstanceInvalidationService::class.java)
        lettingGoUnboundInvalidation(once = true) { invalidation.create() }
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, MultiInstanceInvalidationService::class.java), invalidation.get().onBind(Intent()))
        idle()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The App's own start may have built the API's services on the settings' address, and the
        // router keeps the first App a JVM gave it (a device's process has one): both are pointed at this run.
        app.network.NetworkManager.reset()
        val consumer = Class.forName("app.router2.RouterCore").getDeclaredField("defaultConsumer").apply { isAccessible = true }.get(null)
        app.router3.NavigationConsumer::class.java.getDeclaredField("context").apply { isAccessible = true }.set(consumer, application)
        app.network.NetworkManager.initWith(application) {
            urls.baseUrl = url
            apiConfig.host = url
            tokenApi.baseUrl = url
        }
        WssDomainProvider.initialize(application, false, socket.url(), emptyList(), null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        if (loggedIn) login(userId, token)
        return activity
    }

    /** Logs in as the e-mail pages do when the server accepts a code: the guide stores the session and opens /home. */
    fun login(userId: String = "7", token: String = "token-7") {
        val bean = LoginBean().apply {
            id = userId
            member_id = userId
            this.token = token
            nickname = "user$userId"
            action = "login"
        }
        EventBusHelper.post(LoginResult2(true, bean, LoginType.Email, AuthScene.LOGIN))
        waitFor("/home after login") { current() is MainFragment }
    }

    /** The fragment on top of the app's navigation. */
    fun current(): Fragment? = NavigationManager.getCurrentFragment()

    /**
     * Waits until the start's config (members/v6/getcfg) names the room-list testers: the Rooms tab
     * picks its list by it when it is first opened.
     */
    fun waitForRoomListTesters() = waitFor("the room-list testers in the config") {
        (ConfigManager.activeConfigPref.get() as AppConfiguration?)?.productLab?.roomListTesterLastDigitsList?.isNotEmpty() == true
    }

    /** Runs the main looper until [done], or fails after [seconds]. */
    fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (runCatching(done).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("waited $seconds s for $what; requests: $requests; socket: ${socket.events()}")
            Thread.sleep(20)
        }
    }

    /**
     * Waits until the socket is open at both ends: the app's side opens as the server's answer comes,
     * a moment before the server takes the member's connection, and a push before that reaches no one.
     * The service connects when it is created and again on its start command; the second connect is
     * dropped while the first is under way, but on a busy machine it may come after the first has
     * opened, cancel it and open another, and a push sent on the first is lost. So it also waits until
     * no connect of the service is still to come and the socket it keeps (the last opened) is not cancelled.
     */
    fun awaitSocket(memberId: String = "7") = waitFor("the socket to open") {
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        val kept = socketService?.get()?.let { field(it, "webSocket") }
        Thread.getAllStackTraces().keys.none { it.javaClass.name == WssService::class.java.name + "\$ConnectThread" } &&
            kept != null && !(field(kept, "call") as okhttp3.Call).isCanceled &&
            wss.WssClient.isConnected && socket.events().any { it.startsWith("open /wss member=$memberId ") }
    }

    /** The first request whose path ends with [suffix], once it has come. */
    fun awaitRequest(suffix: String, seconds: Int = 20): Call {
        waitFor("a request to $suffix", seconds) { requests.any { it.path.endsWith(suffix) } }
        return requests.first { it.path.endsWith(suffix) }
    }

    private fun lettingGoUnboundInvalidation(once: Boolean = false, step: () -> Unit) {
        while (true) try { step(); return } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.className.startsWith("androidx.room.MultiInstanceInvalidationClient") }) throw e
            if (once) return
        }
    }

    /**
     * Runs the main looper's due tasks. A looping animation (the farm's claim guide plays every 2 s) keeps
     * some due for ever, as each frame moves Robolectric's clock on: at most 5000 tasks a call.
     */
    fun idle() {
        lettingGoUnboundInvalidation { shadowOf(Looper.getMainLooper()).run { var n = 0; while (!isIdle && n++ < 5000) runOneTask() } }
        // The App's start re-inits every domain (the socket's from its setting) each time its API
        // domains answer no ping, up to three times and seconds later: pointed back at each step, for
        // a start handed on below and for a late second connect of the service's (see awaitSocket).
        if (WssDomainProvider.getCurrentDomain() != socket.url()) WssDomainProvider.initialize(application, false, socket.url(), emptyList(), null)
        for (intent in shadowOf(application).allStartedServices) {
            if (intent.component?.className != WssService::class.java.name || !startsHandedOn.add(intent)) continue
            val service = socketService ?: Robolectric.buildService(WssService::class.java, intent).create().also { socketService = it }
            service.withIntent(intent).startCommand(0, startsHandedOn.size)
        }
    }

    /**
     * Taps [view] as a finger does: a touch down and up at the middle of the part of it that shows
     * in its window, handed to that window. A view that is hidden, 0 px or outside its window takes
     * no tap (the test fails here); one covered by another view gives the tap to that view.
     */
    fun tap(view: View) {
        idle()
        val shown = Rect()
        check(view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(shown)) {
            "can't be tapped: $view is ${view.width}x${view.height} px, shown: ${view.isShown}" }
        val root = view.rootView
        check(shown.intersect(0, 0, root.width, root.height)) { "can't be tapped: $view lies outside its window" }
        val x = shown.exactCenterX()
        val y = shown.exactCenterY()
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Draws [view] (the whole window by default) to target/screens/[name].png. */
    fun screenshot(name: String, view: View = activity.window.decorView): File {
        idle()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target/screens").apply { mkdirs() }.let { File(it, "$name.png") }
            .also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
